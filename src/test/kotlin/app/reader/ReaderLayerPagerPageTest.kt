package app.reader

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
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
 * The reader layer's pages are the pager page (PagerPageContent, over the layer's reading partner): the current page shows
 * its title and text; a swipe turns to the next page, which the pager page parses itself (a blank page title past the
 * first page gives no title) and which then becomes the current one.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class ReaderLayerPagerPageTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aSwipeTurnsToTheNextPageThroughThePagerPage() {
        val book = LibraryBook("two-leaves", "Two Leaves", "Sage", "book", null, "Two pages.", "moon", null, 2,
            listOf(LibraryPage("Morning", "The water was cold."), LibraryPage("", "Night fell over the hill.")),
            LibraryHouse(0xFF223344, 0xFF112233, 0xFFEEEEEE))
        val state = LibraryUiState(false, null, listOf(book), null, null, false, false, null, book, 0, 1, 0, false,
            0, 2, false, "", false, false, null, false)
        val vm = LibraryViewModel()
        vm.state.value = state

        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            LibraryScreenKt.readerLayer(state, vm, SageRepository(), null, { _, _ -> }, null, false, {})
        }
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("The water was cold.")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Morning").assertExists()
        compose.onNodeWithText("1/2").assertExists()

        compose.onNodeWithText("The water was cold.").performTouchInput { swipeLeft() }
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("2/2")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Night fell over the hill.").assertExists()
    }
}
