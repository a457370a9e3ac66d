package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import global.tar.greatsage.awaitIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The reader's rules in LibraryViewModel: a book with no slug nor topic is refused, and with the network gone a tick is dropped and leaving still closes the reader. */
@RunWith(RobolectricTestRunner::class)
class LibraryReaderRulesBackendTest {
    @Test
    fun aBlankSlugWithNoTopicIsRefusedAndTheReaderStaysShut() {
        val vm = LibraryViewModel()
        vm.startReading("  ")
        awaitIdle { vm.uiState.value.error != null }
        assertEquals("Sage could not shelf that topic", vm.uiState.value.error)
        assertFalse(vm.uiState.value.reading)
        assertFalse(vm.uiState.value.generating)
    }

    @Test
    fun withTheNetworkGoneATickIsDroppedAndLeavingClosesTheReaderAndKeepsTheShelf() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val vm = LibraryViewModel()
        vm.setAuthToken("h.p.s")
        vm.loadShelf()
        awaitIdle { !vm.uiState.value.loading && vm.uiState.value.books.isNotEmpty() }
        val books = vm.uiState.value.books
        vm.startReading("the-quiet-hour")
        awaitIdle { vm.uiState.value.reading }
        // The book's panel stays while the reader is open.
        vm.closeOverlay()
        assertEquals("the-quiet-hour", vm.uiState.value.openSlug)

        vm.heartbeat(20_000)
        awaitIdle { vm.uiState.value.dwellMs > 0 }
        val read = vm.uiState.value
        // Picking the page already open keeps its dwell.
        vm.goToPage(read.pageIndex)
        assertEquals(read.dwellMs, vm.uiState.value.dwellMs)

        vm.setBaseUrl("http://127.0.0.1:1")
        vm.heartbeat(20_000)
        val end = System.currentTimeMillis() + 1500
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(read, vm.uiState.value)

        vm.leaveReader()
        assertFalse(vm.uiState.value.reading)
        // The end call fails quietly; the shelf's reload then fails and says so, keeping the books it had.
        awaitIdle { vm.uiState.value.error != null }
        assertNotNull(vm.uiState.value.error)
        assertFalse(vm.uiState.value.loading)
        assertEquals(books, vm.uiState.value.books)
        assertEquals("the-quiet-hour", vm.uiState.value.openSlug)
    }
}
