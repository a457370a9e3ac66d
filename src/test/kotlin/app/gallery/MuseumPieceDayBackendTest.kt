package app.gallery

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import app.dashboard.GalleryViewModel
import global.tar.greatsage.advanceUntil
import global.tar.greatsage.data.SageRepository
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * A piece uploaded with its capture time (the app sends it in epoch ms, as the museum's import reads it from the
 * picture's EXIF) shows the day it was taken on its sheet, under its title.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MuseumPieceDayBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun thePiecesSheetShowsTheDayItWasTaken() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val hall = runBlocking { repo.createHall("Days " + UUID.randomUUID(), null) }.getOrThrow()
        // 2024-03-09T16:00:00Z
        runBlocking { repo.uploadGalleryMedia(byteArrayOf(7, 8, 9), "image/png", "dusk.png", null, 1710000000000L, hall.id) }.getOrThrow()
        val vm = GalleryViewModel(repo)
        vm.setSource(hall.id)
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { GalleryScreen(vm) }

        fun shows(matcher: androidx.compose.ui.test.SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
        compose.advanceUntil("the hall's piece is on the wall") { shows(hasContentDescription("dusk.png")) }
        compose.onNode(hasContentDescription("dusk.png")).performClick()
        compose.advanceUntil("the screening room shows the piece") { shows(hasText("1 / 1")) }
        compose.onNode(hasContentDescription("More")).performClick()
        compose.advanceUntil("the piece's sheet shows the day it was taken") { shows(hasText("STILL  \u00b7  9 MAR 2024")) }
    }
}
