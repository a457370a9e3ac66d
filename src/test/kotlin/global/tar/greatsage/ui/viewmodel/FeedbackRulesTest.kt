package global.tar.greatsage.ui.viewmodel

import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.awaitIdle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * FeedbackViewModel's three lists: a list whose server call fails empties only its own slot; an entry without a
 * title is dropped and a malformed "extracted" block drops only that block; the signal counts read "3" as 3 and
 * anything else as 1; a refresh that cannot reach the server keeps all three lists and shows the error.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackRulesTest {
    private val backend = ScriptedBackend()

    @After
    fun stop() = backend.stop()

    private fun vm() = FeedbackViewModel().apply {
        setBaseUrl(backend.url)
        setAuthToken("a.b.c")
    }

    @Test
    fun aFailingListEmptiesOnlyItsSlotAndBadPartsDropOnlyThemselves() {
        backend.answer(
            "/feedback",
            200 to """{"entries":[{"id":"e1","title":"walks","extracted":{"habits":[1]}},{"id":"e2"},
                {"id":"e3","title":"sleep","extracted":{"habits":[{"name":"stretch"},{"notes":"x"}],"updates":[{"text":"moved"}]}}]}""",
        )
        backend.answer("/profile/signals", 500 to """{"error":"down"}""")
        backend.answer("/profile/updates", 200 to """{"updates":[{"id":"u1"},{"text":"no id"}]}""")
        val vm = vm()
        awaitIdle { vm.uiState.value.entries.isNotEmpty() }
        val s = vm.uiState.value
        assertEquals(listOf("e1", "e3"), s.entries.map { it.id })
        assertNull(s.entries[0].extracted)
        assertEquals("pending", s.entries[0].status)
        val extracted = s.entries[1].extracted!!
        assertEquals(listOf("stretch"), extracted.habits.map { it.name })
        assertEquals(listOf("moved" to "other"), extracted.updates.map { it.text to it.kind })
        assertTrue(s.signals.isEmpty())
        assertEquals(listOf("u1" to "other"), s.updates.map { it.id to it.kind })
        assertNull(s.error)
        assertFalse(s.isLoading)
    }

    @Test
    fun anUnreachableServerKeepsTheListsAndShowsTheError() {
        backend.answer("/feedback", 200 to """{"entries":[{"id":"e1","title":"walks"}]}""")
        backend.answer(
            "/profile/signals",
            200 to """{"signals":[{"id":"s1","evidenceCount":"3","sourceCount":2},{"id":"s2","evidenceCount":"3.5","sourceCount":null}]}""",
        )
        backend.answer("/profile/updates", 200 to """{"updates":[{"id":"u1","text":"new job","kind":"life"}]}""")
        val vm = vm()
        awaitIdle { vm.uiState.value.signals.isNotEmpty() }
        assertEquals(listOf(3 to 2, 1 to 1), vm.uiState.value.signals.map { it.evidenceCount to it.sourceCount })
        val before = vm.uiState.value

        // Nothing listens on port 1: the call fails before any answer.
        vm.setBaseUrl("http://127.0.0.1:1")
        vm.refresh(force = true)
        awaitIdle { vm.uiState.value.error != null }
        val after = vm.uiState.value
        assertTrue(after.error!!.startsWith("Error: "))
        assertFalse(after.isLoading)
        assertEquals(before.entries, after.entries)
        assertEquals(before.signals, after.signals)
        assertEquals(before.updates, after.updates)
    }
}
