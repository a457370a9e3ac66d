package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import global.tar.greatsage.awaitIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** FeedbackViewModel against the stand-in backend at its own default URL (https://api.service.example). */
@RunWith(RobolectricTestRunner::class)
class FeedbackViewModelBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun FeedbackViewModel.entry(title: String) = uiState.value.entries.firstOrNull { it.title == title }

    @Test
    fun submittedFeedbackKeepsItsQuotedTextUntilDeleted() {
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.Collections.synchronizedList(mutableListOf<String>())
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val vm = FeedbackViewModel()
        vm.setAuthToken("a.b.c")
        var done = false
        vm.submitFeedback("the \"walk\" card", "settings", "line one\nline two") { done = true }
        awaitIdle { vm.entry("the \"walk\" card") != null }
        assertTrue(done)
        val entry = vm.entry("the \"walk\" card")!!
        assertEquals("line one\nline two", entry.body)
        assertEquals("settings", entry.source)
        assertEquals("pending", entry.status)

        // The token's load and the submit's reload may still be running (whichever ends last writes the list), so the delete goes
        // through a view model whose only load has ended: the list that shows the entry.
        val other = FeedbackViewModel()
        other.setAuthToken("a.b.c")
        awaitIdle { other.entry(entry.title) != null }
        other.deleteFeedback(entry.id)
        awaitIdle { other.entry(entry.title) == null }
        assertNull(other.entry(entry.title))
        val all = seen.toList().filter { it.startsWith("/feedback") || it.startsWith("/profile/") }
        assertTrue(all.toString(), all.isNotEmpty() && all.none { "token=" in it })
    }
}
