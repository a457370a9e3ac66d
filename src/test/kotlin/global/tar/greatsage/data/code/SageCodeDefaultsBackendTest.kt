package global.tar.greatsage.data.code

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import stubs.server.Store

/**
 * What the code engine's readers make of a field left out, against the stand-in backend: an engine config with no
 * deepseek default keeps the default model, and a session status without a type is idle.
 */
@RunWith(RobolectricTestRunner::class)
class SageCodeDefaultsBackendTest {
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
    fun aConfigWithNoDeepseekDefaultKeepsTheDefaultModel() = runBlocking {
        Store.put("/code/oc/config", "providers", obj(
            """{"providers":[{"id":"anthropic","name":"Anthropic","models":{"claude-x":{"name":"Claude X"}}}],"default":{"anthropic":"claude-x"}}"""))

        SageCode.loadModels()

        val state = SageCode.state.value
        assertEquals(listOf("claude-x"), state.models.map { it.modelID })
        assertEquals("deepseek/deepseek-v4-pro", state.defaultModel)
        assertEquals("claude-x", state.defaults["anthropic"])
    }

    @Test
    fun aSessionStatusWithNoTypeIsIdle() = runBlocking {
        Store.put("/code/sessions", "ses_status", obj("""{"title":"Status","directory":"/work/app","created":1,"status":{"attempt":1}}"""))

        SageCode.openSession("ses_status", "/work/app", true)

        assertEquals("Status", SageCode.state.value.session("ses_status")?.title)
        assertEquals("idle", SageCode.state.value.status["ses_status"])
        assertTrue(SageCode.state.value.busySince["ses_status"] == null)
    }
}
