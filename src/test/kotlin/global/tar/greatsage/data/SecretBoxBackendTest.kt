package global.tar.greatsage.data

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.ui.components3.DeclineAskJob
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/** The secret sheet's requests through SecretBox (refresh, save, decline) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SecretBoxBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
    }

    private fun ask(name: String, destination: String) = Store.create("/code/secrets", JsonObject(mapOf(
        "name" to JsonPrimitive(name), "purpose" to JsonPrimitive("deploy"), "destination" to JsonPrimitive(destination),
        "kind" to JsonPrimitive("env"), "status" to JsonPrimitive("pending"))))["id"].toString()

    private fun <T> onMain(block: suspend () -> T): T {
        var out: Result<T>? = null
        Thread { out = runCatching { runBlocking { block() } } }.start()
        val end = System.currentTimeMillis() + 30_000
        while (out == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return out!!.getOrThrow()
    }

    @Test
    fun pendingAsksAreListedSavedOrDeclinedAndARefusedSaveStaysPending() {
        val apiKey = ask("API_KEY", ".env")
        val dbUrl = ask("DB_URL", "vault")
        onMain { SecretBox.refresh(context) }
        val byId = SecretBox.pending.associateBy { it.id }
        assertEquals("API_KEY" to "code", byId[apiKey]!!.name to byId[apiKey]!!.room)

        try {
            onMain { SecretBox.save(context, byId[apiKey]!!, "") }
            fail("an empty value is refused")
        } catch (e: IllegalStateException) {
            assertEquals("value required", e.message)
        }
        assertTrue(SecretBox.pending.any { it.id == apiKey })
        assertEquals(".env", onMain { SecretBox.save(context, byId[apiKey]!!, "s3cret") })
        onMain { DeclineAskJob(context, byId[dbUrl]!!).invoke(kotlinx.coroutines.GlobalScope) }
        assertTrue(SecretBox.pending.none { it.id == apiKey || it.id == dbUrl })

        // Neither is pending on the server any more.
        onMain { SecretBox.refresh(context) }
        assertTrue(SecretBox.pending.none { it.id == apiKey || it.id == dbUrl })
    }
}
