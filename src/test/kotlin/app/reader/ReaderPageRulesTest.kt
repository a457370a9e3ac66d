package app.reader

import androidx.compose.foundation.pager.PagerState
import app.dashboard.LibraryUiState
import app.dashboard.LibraryViewModel
import global.tar.greatsage.data.LibraryBook
import global.tar.greatsage.data.LibraryHouse
import global.tar.greatsage.data.LibraryPage
import global.tar.greatsage.data.LibraryProgress
import global.tar.greatsage.data.LibrarySession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The reader's page and book rules: the page the pager lands on is stored clamped to the book and,
 * without a quest, to the last unlocked page (no book: page 0; the same page stores nothing new);
 * a book from the server takes its defaults, its server page count, its cover resolved only from a
 * root path, its progress slug from the book, and its house colours opaque, each on its own; an
 * error body gives its "error" text or nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ReaderPageRulesTest {
    private val house = LibraryHouse(1L, 2L, 3L)
    private val book = LibraryBook("tides", "Tides", "Sage", "essay", null, "", "mark", null, 10,
        List(10) { LibraryPage(null, "page $it") }, house)

    private fun land(vm: LibraryViewModel, page: Int) = runBlocking {
        (ProgressUpdater(vm, PagerState(page) { 10 }, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    private fun reading(vm: LibraryViewModel, questId: Long?, unlockedThrough: Int, readerBook: LibraryBook? = book) {
        val s = vm.state.value as LibraryUiState
        vm.state.value = LibraryUiState(false, null, s.books, null, "tides", true, false,
            LibrarySession(1L, "tides", questId, 3, 0, "2026-03-01T10:00:00Z"), readerBook, 0, unlockedThrough,
            0, false, 0, 3, false, "", false, false, null, false)
    }

    private val page get() = { vm: LibraryViewModel -> (vm.state.value as LibraryUiState).pageIndex }

    @Test
    fun thePagerLandsWithinTheBookAndWithoutAQuestWithinTheUnlockedPages() {
        val vm = LibraryViewModel()
        reading(vm, questId = null, unlockedThrough = 4)
        land(vm, 7)
        assertEquals(4, page(vm))
        // With a quest the reader may go on to the last page, never past it.
        reading(vm, questId = 9L, unlockedThrough = 4)
        land(vm, 7)
        assertEquals(7, page(vm))
        land(vm, 12)
        assertEquals(9, page(vm))
        // Landing on the page already stored writes no new state.
        val before = vm.state.value
        land(vm, 9)
        assertSame(before, vm.state.value)
        // No book open: page 0 is the only page.
        reading(vm, questId = 9L, unlockedThrough = 4, readerBook = null)
        land(vm, 3)
        assertEquals(0, page(vm))
    }

    @Test
    fun aServersBookTakesItsDefaultsAndEachColourFallsBackOnItsOwn() {
        val vm = LibraryViewModel()
        fun parse(s: String, pages: Boolean = true) = vm.parseBook(Json.parseToJsonElement(s).jsonObject, pages)

        val bare = parse("""{"slug":"tides","coverUrl":"/covers/t.jpg","progress":{"lastPage":3},
            "pages":[{"title":null,"body":"one"},{"body":"two"}],"house":{"ink":"#1A2B3C","paint":"nope","deep":"#80112233"}}""")
        assertEquals(listOf("", "Sage", "essay", "mark"), listOf(bare.title, bare.author, bare.kind, bare.motif))
        assertEquals("https://api.reading.example/covers/t.jpg", bare.coverUrl)
        assertEquals(2, bare.pageCount)
        assertEquals(LibraryProgress("tides", 3, 0, null), bare.progress)
        assertEquals(LibraryHouse(4280253005L, 0xFF112233L, 0xFF1A2B3CL), bare.house)

        // The server's count wins over the pages read, and pages are read only when asked for.
        val listed = parse("""{"slug":"tides","pageCount":12,"coverUrl":"covers/t.jpg","progress":null,"pages":[{"body":"one"}]}""", pages = false)
        assertEquals(12, listed.pageCount)
        assertEquals(emptyList<LibraryPage>(), listed.pages)
        assertEquals("covers/t.jpg", listed.coverUrl)
        assertNull(listed.progress)

        assertEquals("no such book", vm.extractError("""{"error":"no such book"}"""))
        assertNull(vm.extractError("<html>502</html>"))
        assertNull(vm.extractError("[1]"))
    }
}
