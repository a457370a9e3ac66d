package global.tar.greatsage.data

import global.tar.greatsage.ui.viewmodel.ScriptedBackend
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The voice turn's reply stream (SageRepository.sendVoiceChatStreaming): one JSON event a line,
 * with or without the "data:" prefix, blank, "[DONE]", unreadable and untyped lines passed over; an
 * error event is handed on and then ends the turn with its message, and nothing after it is read;
 * an error status fails before any event. The turn's options go only when set.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceStreamRulesBackendTest {
    private val backend = ScriptedBackend()
    private val repo = SageRepository().apply {
        setBaseUrl("127.0.0.1", URI(backend.url).port, false)
        setAuthToken("h.p.s")
    }

    @After
    fun stop() = backend.stop()

    private fun turn(ambient: Boolean = false, force: Boolean = false): Pair<Result<Unit>, List<VoiceStreamEvent>> {
        val events = mutableListOf<VoiceStreamEvent>()
        val result = runBlocking {
            repo.sendVoiceChatStreaming(byteArrayOf(1, 2), routeId = "r1", ambient = ambient, forceEscalation = force) { events += it }
        }
        return result to events
    }

    @Test
    fun theStreamPassesOverWhatIsNotAnEventAndStopsAtAnError() {
        backend.answer("/voice/chat/stream", 200 to listOf(
            """data: {"type":"text","text":"Hel"}""", "", ": keep-alive", "data: not json", """{"text":"no type"}""",
            "data: [DONE]", """{"type":"done","fullText":"Hello","index":2,"sources":["a",null]}""").joinToString("\n"))
        val (ok, events) = turn()
        assertTrue(ok.isSuccess)
        assertEquals(listOf("text" to "Hel", "done" to null), events.map { it.type to it.text })
        assertEquals("Hello", events[1].fullText)
        assertEquals(2, events[1].index)
        assertEquals(listOf("a"), events[1].sources)

        backend.answer("/voice/chat/stream", 200 to listOf(
            """data: {"type":"text","text":"x"}""", """data: {"type":"error","message":"Quota spent"}""",
            """data: {"type":"text","text":"after"}""").joinToString("\n"))
        val (failed, seen) = turn()
        assertEquals("Quota spent", failed.exceptionOrNull()?.message)
        assertEquals(listOf("text", "error"), seen.map { it.type })

        backend.answer("/voice/chat/stream", 503 to """{"type":"text","text":"x"}""")
        val (down, none) = turn()
        assertEquals("HTTP 503", down.exceptionOrNull()?.message)
        assertTrue(none.isEmpty())
    }

    @Test
    fun theTurnsOptionsGoOnlyWhenSet() {
        backend.answer("/voice/chat/stream", 200 to "")
        turn()
        turn(ambient = true, force = true)
        val (plain, set) = backend.hitsOf("/voice/chat/stream", "POST").map { it.body }
        assertTrue(plain.contains("name=\"routeId\"") && set.contains("name=\"routeId\""))
        assertFalse(plain.contains("name=\"ambient\"") || plain.contains("name=\"forceEscalation\""))
        assertTrue(set.contains("name=\"ambient\"") && set.contains("name=\"forceEscalation\""))
    }
}
