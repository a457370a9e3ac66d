package app.reader

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.dashboard.LibraryUiState
import app.dashboard.LibraryViewModel
import global.tar.greatsage.data.LibraryBook
import global.tar.greatsage.data.LibraryHouse
import global.tar.greatsage.data.LibraryPage
import global.tar.greatsage.data.SageRepository
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The reader layer shows a page through the page body (ScreenComposables.MarkedPage hosting MarkedPageContent): the
 * page's markdown parsed into its blocks (title, heading, prose with its inline marks taken out by
 * ProseTextFormatter, bullet and quote), each drawn as its own text, and a whole-line image as a media block shown
 * by PageMediaView with its caption.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class ReaderLayerPageBodyTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theReaderShowsThePagesTextInItsBlocks() {
        val body = "# At the well\n\nThe water was **cold** and clear. It ran under the hill.\n\n- one smooth stone\n\n> Drink slowly.\n\n![A lantern by the rope](https://example.test/lantern.png)"
        val book = LibraryBook("the-well", "The Well", "Sage", "book", null, "One page.", "moon", null, 1,
            listOf(LibraryPage("Morning", body)), LibraryHouse(0xFF223344, 0xFF112233, 0xFFEEEEEE))
        val state = LibraryUiState(false, null, listOf(book), null, null, false, false, null, book, 0, 0, 0, false,
            0, 1, false, "", false, false, null, false)
        val vm = LibraryViewModel()
        vm.state.value = state

        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            LibraryScreenKt.readerLayer(state, vm, SageRepository(), null, { _, _ -> }, null, false, {})
        }
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitUntil(30_000) {
            compose.onAllNodes(androidx.compose.ui.test.hasText("Morning")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("At the well").assertExists()
        compose.onNodeWithText("The water was cold and clear. It ran under the hill.").assertExists()
        compose.onNodeWithText("one smooth stone").assertExists()
        compose.onNodeWithText("Drink slowly.").assertExists()
        compose.onNodeWithText("A lantern by the rope").assertExists()
    }
}
