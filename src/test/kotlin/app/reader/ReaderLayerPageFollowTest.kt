package app.reader

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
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
 * The reader layer's pager follows the session's page through SeekClampTask: a page index past the book's last page
 * is kept to the last one.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class ReaderLayerPageFollowTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun thePagerFollowsTheSessionsPageWithinTheBook() {
        val book = LibraryBook("three-leaves", "Three Leaves", "Sage", "book", null, "Three pages.", "moon", null, 3,
            listOf(LibraryPage("One", "First."), LibraryPage("Two", "Second."), LibraryPage("Three", "Third.")),
            LibraryHouse(0xFF223344, 0xFF112233, 0xFFEEEEEE))
        fun at(page: Int) = LibraryUiState(false, null, listOf(book), null, null, false, false, null, book, page, 2, 0, false,
            0, 3, false, "", false, false, null, false)
        val vm = LibraryViewModel()
        val state = mutableStateOf(at(0))
        vm.state.value = state.value

        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            LibraryScreenKt.readerLayer(state.value, vm, SageRepository(), null, { _, _ -> }, null, false, {})
        }
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("1/3").assertExists()

        state.value = at(7)
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitUntil(30_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("3/3")).fetchSemanticsNodes().isNotEmpty() }
    }
}
