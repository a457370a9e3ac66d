package global.tar.greatsage.data.code

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * SageCode's queue mirror rules (applyQueue, CodeQueueMirror): a reply of an older revision is ignored; a
 * session's refresh puts the server's items first and this device's local ones after, leaves other sessions
 * alone and drops a session left empty; a server item without id or sid is skipped, one without agent runs
 * "build", memory is on unless the item says false; the hand-over body names "front" only for a send-now and
 * leaves a null variant out.
 */
@RunWith(RobolectricTestRunner::class)
class SageCodeQueueRulesTest {
    private val revField = SageCode::class.java.getDeclaredField("queueRev").apply { isAccessible = true }
    private var savedRev = -1L

    @Suppress("UNCHECKED_CAST")
    private val queued = SageCode::class.java.getDeclaredField("_queued").apply { isAccessible = true }
        .get(SageCode) as MutableStateFlow<Map<String, List<SageCode.Queued>>>
    private var savedQueued: Map<String, List<SageCode.Queued>> = emptyMap()

    @Before
    fun keepQueue() {
        savedRev = revField.getLong(SageCode)
        savedQueued = queued.value
        revField.setLong(SageCode, -1L)
        queued.value = emptyMap()
    }

    @After
    fun restoreQueue() {
        SageCode.queue.remove("p1")
        queued.value = savedQueued
        revField.setLong(SageCode, savedRev)
    }

    private fun reply(text: String) = Json.parseToJsonElement(text) as JsonObject

    private fun local(id: String, sid: String) =
        SageCode.Queued(id, "/work/app", sid, "local $id", emptyList(), "m", null, "plan", false, null)

    @Test
    fun aRefreshMergesByRevisionAndSession() {
        SageCode.applyQueue(null, reply("""{"items":[{"id":"s9","sid":"b","text":"other"}]}"""))
        SageCode.enqueue(local("p1", "a"), persist = true)

        SageCode.applyQueue("a", reply("""{"rev":5,"items":[
            {"id":"s1","sid":"a","text":"first","variant":"","imageCount":2},
            {"id":"","sid":"a","text":"no id"}, {"id":"s3","text":"no sid"}, "not an object",
            {"id":"s2","sid":"a","text":"second","agent":"plan","memory":false},
            {"id":"s8","sid":"b","text":"b is not refreshed"}]}"""))
        val a = SageCode.queued.value["a"]!!
        assertEquals(listOf("s1", "s2", "p1"), a.map { it.id })
        assertEquals(listOf(false, false, true), a.map { it.local })
        assertEquals(Triple("build", true, null), Triple(a[0].agent, a[0].memory, a[0].variant))
        assertEquals(2, a[0].imageCount)
        assertEquals(Pair("plan", false), Pair(a[1].agent, a[1].memory))
        assertEquals(listOf("s9"), SageCode.queued.value["b"]!!.map { it.id })

        // An older revision changes nothing; the same revision again is applied.
        SageCode.applyQueue("a", reply("""{"rev":4,"items":[]}"""))
        assertEquals(3, SageCode.queued.value["a"]!!.size)
        SageCode.applyQueue("a", reply("""{"rev":5,"items":[]}"""))
        assertEquals(listOf("p1"), SageCode.queued.value["a"]!!.map { it.id })

        // Taking back the last local prompt drops the session.
        SageCode.unqueue(SageCode.queued.value["a"]!!.single())
        assertFalse("a" in SageCode.queued.value)
        assertNull(SageCode.queue["p1"])
    }

    @Test
    fun theHandOverBodyNamesFrontOnlyForASendNow() {
        val job = SageCode.Queued("p2", "/work/app", "a", "go", listOf("https://img.example/x.png"), "m", null, "build", true, "auto")
        val back = CodeQueueMirror.INSTANCE.body(job, false)
        assertFalse("front" in back)
        assertFalse("variant" in back)
        assertEquals("auto", back["mode"]!!.jsonPrimitive.content)
        assertEquals(listOf("https://img.example/x.png"), back["images"]!!.jsonArray.map { it.jsonPrimitive.content })
        val front = CodeQueueMirror.INSTANCE.body(job.copy(images = emptyList(), mode = null, variant = "high"), true)
        assertEquals("true", front["front"]!!.jsonPrimitive.content)
        assertEquals("high", front["variant"]!!.jsonPrimitive.content)
        assertEquals(buildJsonArray { }, front["images"])
        assertFalse("mode" in front)
    }
}
