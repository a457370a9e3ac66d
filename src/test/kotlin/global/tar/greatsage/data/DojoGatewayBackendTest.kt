package global.tar.greatsage.data

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer

/** Dojo frames of SageRepository against the stand-in gateway (wss://api.dojo-gateway.example). */
@RunWith(RobolectricTestRunner::class)
class DojoGatewayBackendTest {

    private fun item(vararg kv: Pair<String, String>) = JsonObject(kv.associate { (k, v) -> k to JsonPrimitive(v) })

    @Test
    fun aLessonIsServedAndAnAnswerJudged() = runBlocking {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.put("/dojo/lessons", "l1", item("languageId" to "py", "chapterId" to "c1", "title" to "Loops", "concept" to "for"))
        Store.put("/dojo/exercises", "e1", item("lessonId" to "l1", "prompt" to "Keyword?", "answer" to "for", "explanation" to "for loops"))

        val repo = SageRepository()
        repo.connect("wss://api.dojo-gateway.example")
        withTimeout(10_000) { while (!repo.isConnected()) kotlinx.coroutines.delay(50) }

        val ready = async { repo.events.first { it is SageEvent.DojoLessonReady } as SageEvent.DojoLessonReady }
        kotlinx.coroutines.yield()
        repo.sendDojoAction("""{"type":"dojo_start_lesson","lessonId":"l1","languageId":"py"}""")
        val lesson = withTimeout(10_000) { ready.await() }
        assertEquals("Loops", lesson.lessonTitle)
        assertEquals(listOf("e1"), lesson.exercises.map { it.id })

        val judged = async { repo.events.first { it is SageEvent.DojoFeedback } as SageEvent.DojoFeedback }
        kotlinx.coroutines.yield()
        repo.sendDojoAction("""{"type":"dojo_submit","sessionId":"${lesson.sessionId}","exerciseId":"e1","answer":" for "}""")
        val feedback = withTimeout(10_000) { judged.await() }
        assertTrue(feedback.correct)
        assertEquals("for", feedback.correctAnswer)
        repo.disconnect()
    }
}
