package app.reader

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import app.dashboard.LibraryUiState
import app.dashboard.LibraryViewModel
import global.tar.greatsage.data.LibraryAudiobook
import global.tar.greatsage.data.LibraryBook
import global.tar.greatsage.data.LibraryHouse
import global.tar.greatsage.data.LibraryPage
import global.tar.greatsage.data.SageRepository
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The reader layer's narration player runs the first commit's error watch (PlaybackErrorMonitor): a ready
 * audiobook whose recording cannot be read shows the player's error over the player bar.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class ReaderLayerPlaybackErrorTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Drives the compose clock and the main looper's time (the player's thread waits on it) until [condition] holds. */
    private fun advanceUntil(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertTrue("the reader layer did not show the player's error", condition())
    }

    @Test
    fun aNarrationThatCannotBeReadShowsThePlayersErrorOverTheBar() {
        val book = LibraryBook("the-quiet-hour", "The Quiet Hour", "Sage", "book", null, "A short book.", "moon", null, 1,
            listOf(LibraryPage("One", "The first page.")), LibraryHouse(0xFF223344, 0xFF112233, 0xFFEEEEEE))
        val missing = File(context.cacheDir, "no-such-narration.mp3").apply { delete() }
        val audiobook = LibraryAudiobook("the-quiet-hour", "ready", url = Uri.fromFile(missing).toString(), durationMs = 60_000)
        val state = LibraryUiState(false, null, listOf(book), null, null, true, false, null, book, 0, 0, 0, false, 0, 1,
            false, "", false, false, audiobook, true)
        val vm = LibraryViewModel()
        vm.state.value = state

        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            LibraryScreenKt.readerLayer(state, vm, SageRepository(), null, { _, _ -> }, null, false, {})
        }
        advanceUntil {
            compose.onAllNodesWithText("Couldn't play the narration (", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onAllNodesWithText("Tap play to retry.", substring = true).fetchSemanticsNodes().let { assertTrue(it.size == 1) }
    }
}
