package app.reader

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import app.dashboard.LibraryUiState
import app.dashboard.LibraryViewModel
import global.tar.greatsage.data.LibraryBook
import global.tar.greatsage.data.LibraryHouse
import global.tar.greatsage.data.LibraryPage
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SystemNotice
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The library screen runs the reply effects: once the summary is out for judging, the quest's new notice (the
 * verdict) ends the submission and closes the summary sheet (NoticeStateUpdater, ReplyChecker).
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class LibrarySummaryVerdictTest {
    private val book = LibraryBook("the-quiet-hour", "The Quiet Hour", "Sage", "book", null, "A short book.", "moon", null, 1,
        listOf(LibraryPage("One", "The first page.")), LibraryHouse(0xFF223344, 0xFF112233, 0xFFEEEEEE))

    @Test
    fun theVerdictsNoticeEndsTheSubmission() {
        val vm = LibraryViewModel()
        vm.state.value = LibraryUiState(false, null, listOf(book), null, null, true, false, null, book, 0, 0, 0, false, 1, 1,
            true, "A summary long enough to be judged by the quest's judge, with one concrete detail in it.", false, true, null, false)
        val notice = mutableStateOf<SystemNotice?>(null)

        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            LibraryScreen(vm, SageRepository(), null, 7L, 1, null, null, null, {}, { _, _ -> }, null, notice.value,
                emptyList(), false, {}, {}, {})
        }
        shadowOf(Looper.getMainLooper()).idle()
        vm.markSubmitting()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((vm.state.value as LibraryUiState).submitting)

        notice.value = SystemNotice("Read a book", 40, 50, 51, "E", "E", false)
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        val state = vm.state.value as LibraryUiState
        assertFalse(state.submitting)
        assertFalse(state.showSummary)
    }
}
