package app.reader

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import app.dashboard.LibraryUiState
import app.dashboard.LibraryViewModel
import app.overlay.ExoPlayerHolder
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.service.BookPlaybackService
import global.tar.greatsage.settle
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * A book's sheet asks the stand-in for its recording ("Have it read aloud", /library/audiobook); its Listen opens the
 * reader, whose narration plays in the shared player that BookPlaybackService's media session carries.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class LibraryNarrationBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theSheetAsksForTheRecordingAndTheBookPlaysInTheSessionsPlayer() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val app = ApplicationProvider.getApplicationContext<Application>()
        val service = Robolectric.buildService(BookPlaybackService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BookPlaybackService::class.java),
            service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE)))
        val vm = LibraryViewModel()
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            activity.get().setContent {
                LibraryScreen(vm, SageRepository(), null, null, null, null, null, null, {}, { _, _ -> }, null, null,
                    emptyList(), false, {}, {}, {})
            }
            compose.settle("the shelf") { (vm.state.value as LibraryUiState).books.isNotEmpty() }
            vm.selectBook("the-quiet-hour")
            compose.settle("the book's sheet") { compose.onAllNodesWithText("Have it read aloud").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Have it read aloud").performClick()
            compose.settle("the recording made") { compose.onAllNodesWithText("Listen, ", substring = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Listen, ", substring = true).performClick()

            compose.settle("the book in the shared player") { ExoPlayerHolder.player?.currentMediaItem?.mediaId == "the-quiet-hour" }
            val item = ExoPlayerHolder.player!!.currentMediaItem!!
            assertTrue(item.localConfiguration!!.uri.toString().endsWith("/library/audiobook/the-quiet-hour/audio"))
            compose.settle("the session bound") {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                service.get().sessions.isNotEmpty()
            }
            assertEquals(ExoPlayerHolder.player, service.get().sessions.single().player)
        } finally {
            activity.destroy()
            service.destroy()
        }
    }
}
