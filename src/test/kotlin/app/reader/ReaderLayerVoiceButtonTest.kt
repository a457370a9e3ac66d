package app.reader

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dashboard.LibraryUiState
import app.dashboard.LibraryViewModel
import global.tar.greatsage.data.LibraryAudiobook
import global.tar.greatsage.data.LibraryBook
import global.tar.greatsage.data.LibraryHouse
import global.tar.greatsage.data.LibraryPage
import global.tar.greatsage.data.SageRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The reader layer's title bar holds the voice button: on a book whose narration is ready, a tap runs ActionLambda2 kind
 * 28, which turns the library's audio mode on; the summary sheet's field writes the text as typed through
 * SearchTextUpdater kind 1; the layer keeps its taps (PointerInputBlock kind 2), so they do not reach the shelf behind
 * it.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class ReaderLayerVoiceButtonTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val book = LibraryBook("the-quiet-hour", "The Quiet Hour", "Sage", "book", null, "A short book.", "moon", null, 1,
        listOf(LibraryPage("One", "The first page.")), LibraryHouse(0xFF223344, 0xFF112233, 0xFFEEEEEE))

    @Test
    fun theVoiceButtonOfAReadyNarrationTurnsAudioModeOn() {
        val audiobook = LibraryAudiobook("the-quiet-hour", "ready", url = "file:///no-such-narration.mp3", durationMs = 60_000)
        val state = LibraryUiState(false, null, listOf(book), null, null, false, false, null, book, 0, 0, 0, false, 0, 1,
            false, "", false, false, audiobook, false)
        val vm = LibraryViewModel()
        vm.state.value = state

        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            LibraryScreenKt.readerLayer(state, vm, SageRepository(), null, { _, _ -> }, null, false, {})
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse((vm.state.value as LibraryUiState).audioMode)

        compose.onNodeWithText("LISTEN").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((vm.state.value as LibraryUiState).audioMode)
    }

    @Test
    fun theSummaryFieldWritesTheTextAsTypedIntoTheLibraryState() {
        val state = LibraryUiState(false, null, listOf(book), null, null, false, false, null, book, 0, 0, 0, false, 1, 1,
            true, "", false, true, null, false)
        val vm = LibraryViewModel()
        vm.state.value = state

        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            LibraryScreenKt.readerLayer(state, vm, SageRepository(), 7L, { _, _ -> }, null, false, {})
        }
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNode(hasSetTextAction()).performTextInput("The main idea")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("The main idea", (vm.state.value as LibraryUiState).summary)
    }

    @Test
    fun aTapOnTheTitleBarDoesNotReachTheShelfBehindTheLayer() {
        val state = LibraryUiState(false, null, listOf(book), null, null, false, false, null, book, 0, 0, 0, false, 0, 1,
            false, "", false, false, null, false)
        val vm = LibraryViewModel()
        vm.state.value = state
        var shelfTaps = 0

        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            androidx.compose.foundation.layout.Box {
                androidx.compose.foundation.layout.Box(
                    androidx.compose.ui.Modifier.matchParentSize().clickable { shelfTaps++ },
                )
                LibraryScreenKt.readerLayer(state, vm, SageRepository(), null, { _, _ -> }, null, false, {})
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("The Quiet Hour").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, shelfTaps)
    }
}
