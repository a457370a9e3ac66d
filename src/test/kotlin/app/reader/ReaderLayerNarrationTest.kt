package app.reader

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import app.dashboard.LibraryUiState
import app.dashboard.LibraryViewModel
import global.tar.greatsage.data.AudioWord
import global.tar.greatsage.data.LibraryAudiobook
import global.tar.greatsage.data.LibraryBook
import global.tar.greatsage.data.LibraryHouse
import global.tar.greatsage.data.LibraryPage
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.service.BookPlaybackService
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/**
 * The reader layer's narration runs the jobs: the player's error watch (PlaybackErrorMonitor) puts a recording that cannot be
 * read over the player bar, and the audiobook page's word taps (AudiobookSessionStarter with WordSeekListener) seek the
 * narration to the tapped word; the player bar's progress line (AudioProgressDrawer, with PositionUpdateTask taking its
 * taps) seeks the narration to the tapped place.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class ReaderLayerNarrationTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private var playbackService: ServiceController<BookPlaybackService>? = null

    /** The service's media session id is the process's: the next test's service may take it only once this one is gone. */
    @After
    fun destroyService() {
        playbackService?.destroy()
    }

    /** Drives the compose clock and the main looper's time (the player's thread waits on it) until [condition] holds. */
    private fun advanceUntil(what: String, condition: () -> Boolean) {
        // The turns alone may run out on a slow machine before the work on another thread is done: 30 s of wall
        // clock too.
        val end = System.currentTimeMillis() + 30_000
        var turn = 0
        while (turn++ < 100 || System.currentTimeMillis() < end) {
            if (condition()) return
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertTrue("the reader layer did not get there: $what", condition())
    }

    /** The reader open on a one-page book in audio mode, its ready narration a recording that is not there. */
    private fun openReader(words: List<AudioWord>) {
        val book = LibraryBook("the-quiet-hour", "The Quiet Hour", "Sage", "book", null, "A short book.", "moon", null, 1,
            listOf(LibraryPage("One", "The first page.")), LibraryHouse(0xFF223344, 0xFF112233, 0xFFEEEEEE))
        val missing = File(context.cacheDir, "no-such-narration.mp3").apply { delete() }
        val audiobook = LibraryAudiobook("the-quiet-hour", "ready", url = Uri.fromFile(missing).toString(),
            durationMs = 120_000, words = words)
        val state = LibraryUiState(false, null, listOf(book), null, null, true, false, null, book, 0, 0, 0, false, 0, 1,
            false, "", false, false, audiobook, true)
        val vm = LibraryViewModel()
        vm.state.value = state

        // The reader binds BookPlaybackService (its media session carries the narration): Robolectric hands the bind
        // the service's own binder.
        val service = Robolectric.buildService(BookPlaybackService::class.java).create().also { playbackService = it }
        shadowOf(context as Application).setComponentNameAndServiceForBindService(
            ComponentName(context, BookPlaybackService::class.java),
            service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE)),
        )
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            LibraryScreenKt.readerLayer(state, vm, SageRepository(), null, { _, _ -> }, null, false, {})
        }
    }

    @Test
    fun aNarrationThatCannotBeReadShowsThePlayersErrorOverTheBar() {
        openReader(emptyList())
        advanceUntil("the player's error") {
            compose.onAllNodesWithText("Couldn't play the narration (", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals(1, compose.onAllNodesWithText("Tap play to retry.", substring = true).fetchSemanticsNodes().size)
    }

    @Test
    fun aTapOnAWordOfTheAudiobookPageSeeksTheNarrationToIt() {
        openReader(listOf(AudioWord("Listen", 61_000, 62_000, 0)))
        advanceUntil("the audiobook page") { compose.onAllNodesWithText("Listen").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("The first page.").fetchSemanticsNodes().isEmpty())
        assertEquals(1, compose.onAllNodesWithText("0:00").fetchSemanticsNodes().size)

        compose.onNodeWithText("Listen").performTouchInput { click() }
        advanceUntil("the position at the word") { compose.onAllNodesWithText("1:01").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aTapOnTheMiddleOfTheProgressLineSeeksTheNarrationToItsMiddle() {
        openReader(emptyList())
        advanceUntil("the player bar") { compose.onAllNodesWithText("2:00").fetchSemanticsNodes().isNotEmpty() }
        // The progress line lies between the two clocks, 10 dp from each.
        val start = compose.onNodeWithText("0:00").fetchSemanticsNode().boundsInRoot
        val end = compose.onNodeWithText("2:00").fetchSemanticsNode().boundsInRoot
        compose.onRoot().performTouchInput { click(Offset((start.right + end.left) / 2, start.center.y)) }
        advanceUntil("the position at the middle of 2:00") {
            listOf("0:59", "1:00", "1:01").any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
