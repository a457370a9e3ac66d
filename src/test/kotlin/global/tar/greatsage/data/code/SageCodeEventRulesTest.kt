package global.tar.greatsage.data.code

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules SageCode's engine event stream (onGlobalEvent) applies to the forge's state: a session keeps the
 * project it first came under and the list runs newest id first; messages keep their time order and parts go
 * with their message; a session's error reads the data's message, else its name, else "session error"; a
 * deleted session takes its messages and open asks with it; an answered ask or question is let go.
 */
@RunWith(RobolectricTestRunner::class)
class SageCodeEventRulesTest {
    private var saved = CodeState()

    @Before
    fun keep() {
        saved = SageCode._state.value
        SageCode._state.value = CodeState()
    }

    @After
    fun restore() {
        // Lets go of the asks' notification jobs still waiting in SageCode's scope.
        listOf("per_1", "per_2").forEach { event("permission.replied", """{"permissionID":"$it"}""") }
        SageCode._state.value = saved
    }

    private fun event(type: String, properties: String, dir: String = "/work/app") = SageCode.onGlobalEvent(
        Json.parseToJsonElement("""{"directory":"$dir","payload":{"type":"$type","properties":$properties}}""") as JsonObject)

    private val state get() = SageCode.state.value

    @Test
    fun sessionsKeepTheirProjectAndMessagesTheirOrder() {
        event("session.created", """{"info":{"id":"ses_1","title":"first"}}""")
        event("session.created", """{"info":{"id":"ses_3","title":"third"}}""")
        event("session.updated", """{"info":{"id":"ses_1","title":"renamed","directory":"/work/other"}}""", dir = "/work/other")
        assertEquals(listOf("ses_3" to "third", "ses_1" to "renamed"), state.sessions["/work/app"]!!.map { it.id to it.title })
        assertNull(state.sessions["/work/other"])

        event("message.updated", """{"info":{"id":"msg_b","sessionID":"ses_1","role":"assistant","time":{"created":20}}}""")
        event("message.updated", """{"info":{"id":"msg_a","sessionID":"ses_1","role":"user","time":{"created":10}}}""")
        event("message.part.updated", """{"part":{"id":"prt_1","messageID":"msg_b","sessionID":"ses_1","type":"text","text":"hi"}}""")
        event("message.part.updated", """{"part":{"id":"prt_2","messageID":"msg_b","sessionID":"ses_1","type":"text","text":"there"}}""")
        assertEquals(listOf("msg_a", "msg_b"), state.messages["ses_1"]!!.map { it.id })
        event("message.part.removed", """{"sessionID":"ses_1","messageID":"msg_b","partID":"prt_1"}""")
        assertEquals(listOf("prt_2"), state.parts["msg_b"]!!.map { it.id })
        event("message.removed", """{"sessionID":"ses_1","messageID":"msg_b"}""")
        assertEquals(listOf("msg_a"), state.messages["ses_1"]!!.map { it.id })
        assertNull(state.parts["msg_b"])

        // A deleted session goes with its messages and its open ask.
        event("permission.asked", """{"id":"per_1","sessionID":"ses_1","permission":"bash","patterns":["rm -rf build"]}""")
        assertEquals("bash", state.permissions["ses_1"]!!.permission)
        event("session.deleted", """{"info":{"id":"ses_1"}}""")
        assertEquals(listOf("ses_3"), state.sessions["/work/app"]!!.map { it.id })
        assertFalse("ses_1" in state.messages || "ses_1" in state.permissions || "ses_1" in state.sessionDir)
    }

    @Test
    fun errorsReadTheirMessageAndAnsweredAsksAreLetGo() {
        event("session.error", """{"sessionID":"ses_3","error":{"name":"ProviderAuthError","data":{"message":"key expired"}}}""")
        assertEquals("key expired", state.error)
        event("session.error", """{"sessionID":"ses_3","error":{"name":"ProviderAuthError","data":{}}}""")
        assertEquals("ProviderAuthError", state.error)
        event("session.error", """{"sessionID":"ses_3"}""")
        assertEquals("session error", state.error)

        event("permission.asked", """{"id":"per_2","sessionID":"ses_3","type":"edit","patterns":["a.kt"]}""")
        assertEquals("edit", state.permissions["ses_3"]!!.permission)
        event("permission.replied", """{"sessionID":"ses_3","requestID":"per_2"}""")
        assertNull(state.permissions["ses_3"])
        event("question.asked", """{"id":"que_1","sessionID":"ses_3","questions":[{"question":"Which?","options":[{"label":"A"}]}]}""")
        assertEquals(true, state.questions["ses_3"]!!.items.single().custom)
        event("question.rejected", """{"sessionID":"ses_3"}""")
        assertNull(state.questions["ses_3"])
    }
}
