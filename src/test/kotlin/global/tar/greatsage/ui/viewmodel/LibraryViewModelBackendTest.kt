package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import app.dashboard.LibraryUiState as ReaderUiState
import app.dashboard.LibraryViewModel as ReaderViewModel
import global.tar.greatsage.awaitIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import global.tar.greatsage.data.LibraryAssignment
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import stubs.server.Store
import stubs.server.StubServer

/** A reading session through LibraryViewModel: a page dwelt on for a minute opens the next one and is kept on the shelf. */
@RunWith(RobolectricTestRunner::class)
class LibraryViewModelBackendTest {
    @Test
    fun aPageReadForAMinuteOpensTheNextAndIsKept() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val vm = LibraryViewModel()
        vm.setAuthToken("h.p.s")
        vm.startReading("the-quiet-hour")
        awaitIdle { vm.uiState.value.reading }
        assertEquals(3, vm.uiState.value.readerBook!!.pages.size)
        vm.goToPage(2)
        assertEquals("only the first page is open", 0, vm.uiState.value.pageIndex)

        vm.heartbeat(30_000)
        awaitIdle { vm.uiState.value.dwellMs == 30_000 }
        assertFalse(vm.uiState.value.qualified)
        vm.heartbeat(30_000)
        awaitIdle { vm.uiState.value.qualified }
        assertEquals(1, vm.uiState.value.unlockedThrough)
        assertTrue(vm.uiState.value.doneForQuest)
        vm.goToPage(2)
        assertEquals(1, vm.uiState.value.pageIndex)

        vm.leaveReader()
        awaitIdle { !vm.uiState.value.loading && vm.uiState.value.books.isNotEmpty() }
        assertEquals(1, vm.uiState.value.books.single { it.slug == "the-quiet-hour" }.progress!!.pagesDone)
    }

    @Test
    fun theShelfShowsTheBookTodaysQuestAssigns() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        try {
            val quest = Store.create("/system/quests", Json.parseToJsonElement(
                """{"title":"Read","stat":"intelligence","status":"pending","verify_params":{"kind":"reading","bookSlug":"the-quiet-hour","pages":2}}""") as JsonObject)
            val vm = LibraryViewModel()
            vm.setAuthToken("h.p.s")
            vm.loadShelf()
            awaitIdle { vm.uiState.value.assigned != null }
            assertEquals(LibraryAssignment("the-quiet-hour", quest["id"].toString().toLong(), 2, "reading"), vm.uiState.value.assigned)
            assertTrue(vm.uiState.value.books.any { it.slug == "the-quiet-hour" })
        } finally {
            Store.reset()
        }
    }

    @Test
    fun aRelativeRecordingUrlResolvesUnderTheHostWithASlash() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        try {
            Store.put("/library/audiobooks", "the-quiet-hour", Json.parseToJsonElement(
                """{"slug":"the-quiet-hour","status":"ready","url":"audio/a.mp3"}""") as JsonObject)
            val vm = ReaderViewModel()
            vm.selectBook("the-quiet-hour")
            awaitIdle { (vm.state.value as ReaderUiState).audiobook != null }
            assertEquals("https://api.reading.example/audio/a.mp3", (vm.state.value as ReaderUiState).audiobook!!.url)
        } finally {
            Store.reset()
        }
    }
}
