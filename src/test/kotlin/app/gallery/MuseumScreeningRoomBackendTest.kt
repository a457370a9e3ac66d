package app.gallery

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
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
 * A piece tapped on the museum's wall opens the screening room on it (its page count "1 / 1"); the room's More opens
 * the museum's sheet of that piece (sheet body), whose Title it hands the name prompt a draft that saves the
 * piece's caption at the stand-in.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MuseumScreeningRoomBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aTappedPieceOpensTheScreeningRoomWhoseSheetTitlesIt() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val hall = runBlocking { repo.createHall("Screening " + UUID.randomUUID(), null) }.getOrThrow()
        runBlocking { repo.uploadGalleryMedia(byteArrayOf(1, 2, 3), "image/png", "still.png", null, null, hall.id) }.getOrThrow()
        val vm = GalleryViewModel(repo)
        vm.setSource(hall.id)
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { GalleryScreen(vm) }

        fun shows(matcher: androidx.compose.ui.test.SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
        compose.advanceUntil("the hall's piece is on the wall") { shows(hasContentDescription("still.png")) }
        compose.onNode(hasContentDescription("still.png")).performClick()
        compose.advanceUntil("the screening room shows the piece") { shows(hasText("1 / 1")) }

        compose.onNode(hasContentDescription("More")).performClick()
        compose.advanceUntil("the piece's sheet is open") { shows(hasText("Title it")) }
        compose.onNode(hasText("Title it")).performClick()
        compose.advanceUntil("the name prompt is open") { shows(hasSetTextAction()) }
        compose.onNode(hasSetTextAction()).performTextInput("Evening light")
        compose.onNode(hasSetTextAction()).performImeAction()

        val saved = { runBlocking { repo.museum(hall.id) }.getOrNull()?.second?.any { it.caption == "Evening light" } == true }
        compose.advanceUntil("the caption is saved") { saved() }
    }

    /**
     * The sheet's Move to another hall opens the hall picker, whose pick runs GalleryMoveJob: the piece hangs in the
     * picked hall at the stand-in. The picker offers halls only (the job takes a hall id; a "Top level" row handed
     * it none and crashed).
     */
    @Test
    fun theRoomsSheetMovesThePieceToAnotherHall() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val hall = runBlocking { repo.createHall("From " + UUID.randomUUID(), null) }.getOrThrow()
        val target = runBlocking { repo.createHall("Into " + UUID.randomUUID(), null) }.getOrThrow()
        val piece = runBlocking { repo.uploadGalleryMedia(byteArrayOf(4, 5, 6), "image/png", "moving.png", null, null, hall.id) }.getOrThrow()
        val vm = GalleryViewModel(repo)
        vm.setSource(hall.id)
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { GalleryScreen(vm) }

        fun shows(matcher: androidx.compose.ui.test.SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
        compose.advanceUntil("the hall's piece is on the wall") { shows(hasContentDescription("moving.png")) && vm.state.value.halls.isNotEmpty() }
        compose.onNode(hasContentDescription("moving.png")).performClick()
        compose.advanceUntil("the screening room shows the piece") { shows(hasText("1 / 1")) }
        compose.onNode(hasContentDescription("More")).performClick()
        compose.advanceUntil("the piece's sheet is open") { shows(hasText("Move to another hall")) }
        compose.onNode(hasText("Move to another hall")).performClick()
        compose.advanceUntil("the hall picker is open") { shows(hasText(target.name)) }
        assertTrue(compose.onAllNodes(hasText("Top level")).fetchSemanticsNodes().isEmpty())
        compose.onNode(hasText(target.name)).performClick()

        val moved = { runBlocking { repo.museum(target.id) }.getOrNull()?.second?.any { it.id == piece.id } == true }
        compose.advanceUntil("the piece hangs in the picked hall") { moved() }
    }

    /**
     * A hall's long press on the wall opens its sheet (corridor hands the hall on as a HallSheet); the sheet's Take
     * down this hall (two taps) runs DeleteHallJob: the hall is gone at the stand-in.
     */
    @Test
    fun aHallsLongPressOpensItsSheetWhichTakesItDown() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val outer = runBlocking { repo.createHall("Wing " + UUID.randomUUID(), null) }.getOrThrow()
        val hall = runBlocking { repo.createHall("Alcove " + UUID.randomUUID(), outer.id) }.getOrThrow()
        val vm = GalleryViewModel(repo)
        vm.setSource(outer.id)
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { GalleryScreen(vm) }

        fun shows(matcher: androidx.compose.ui.test.SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
        compose.advanceUntil("the hall is on the wall") { shows(hasText(hall.name, substring = true)) }
        compose.onNode(hasText(hall.name, substring = true)).performTouchInput { longClick() }
        compose.advanceUntil("the hall's sheet is open") { shows(hasText("Take down this hall")) }
        compose.onNode(hasText("Take down this hall")).performClick()
        compose.advanceUntil("the take-down asks again") { shows(hasText("Tap again", substring = true)) }
        compose.onNode(hasText("Take down this hall")).performClick()

        val gone = { runBlocking { repo.museum(null) }.getOrNull()?.first?.none { it.id == hall.id } == true }
        compose.advanceUntil("the hall is taken down") { gone() }
    }
}
