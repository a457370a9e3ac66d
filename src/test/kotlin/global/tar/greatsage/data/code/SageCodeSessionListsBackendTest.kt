package global.tar.greatsage.data.code

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.awaitIdle
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Routes.str
import stubs.server.StubServer
import stubs.server.Store

/**
 * The engine's lists that the readers take as bare JSON arrays, against the stand-in: a project's sessions
 * (SageCodeLoadSessions, each engine its own), and an opened session's todo list and the question the engine
 * asks (SageCodeOpenSession), which is no longer asked once answered.
 */
@RunWith(RobolectricTestRunner::class)
class SageCodeSessionListsBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private var saved = CodeState()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
        SageCode.attach(context)
        saved = SageCode._state.value
        SageCode._state.value = CodeState()
    }

    @After
    fun restore() {
        shadowOf(Looper.getMainLooper()).idle()
        SageCode._state.value = saved
    }

    private fun obj(text: String) = Json.parseToJsonElement(text) as JsonObject

    @Test
    fun aProjectsSessionsLoadOnceEach() = runBlocking {
        Store.put("/code/sessions", "ses_list", obj("""{"title":"Ledger","directory":"/work/lists","created":5}"""))
        Store.put("/code/sessions", "cls_list", obj("""{"title":"Totals","directory":"/work/lists","created":7}"""))

        SageCode.loadSessions("/work/lists")

        assertEquals(listOf("ses_list" to "Ledger", "cls_list" to "Totals"),
            SageCode.state.value.sessions["/work/lists"]?.map { it.id to it.title })
    }

    @Test
    fun anOpenedSessionShowsItsTodosAndTheQuestionUntilAnswered() = runBlocking {
        Store.put("/code/sessions", "ses_asks", obj("""{"title":"Asks","directory":"/work/asks","created":1}"""))
        Store.create("/code/oc/session/ses_asks/todo", obj("""{"content":"Add the totals row","status":"in_progress","priority":"high"}"""))
        val asked = Store.create("/code/oc/question", obj(
            """{"sessionID":"ses_asks","questions":[{"question":"Which column?","header":"Column","options":[{"label":"A","description":""}]}]}"""))

        SageCode.openSession("ses_asks", "/work/asks", true)

        assertEquals(listOf("Add the totals row" to "in_progress"), SageCode.state.value.todos["ses_asks"]?.map { it.content to it.status })
        val question = SageCode.state.value.questions["ses_asks"]
        assertEquals(listOf("Which column?"), question?.items?.map { it.question })

        SageCode.answer("/work/asks", question!!, listOf(listOf("A")))
        awaitIdle { Store.get("/code/oc/question", asked.str("id")!!)?.str("status") != null }
        SageCode.openSession("ses_asks", "/work/asks", true)
        assertNull(SageCode.state.value.questions["ses_asks"])
    }
}
