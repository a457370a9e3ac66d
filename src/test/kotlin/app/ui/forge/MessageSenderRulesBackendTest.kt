package app.ui.forge

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.data.code.CodeModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * The forge's send while the engine works (MessageSender with its queue switch on): the prompt
 * joins the back of the session's queue at the server, without a reasoning effort when the chosen
 * model has no reasoning, with it when the model is unknown.
 */
@RunWith(RobolectricTestRunner::class)
class MessageSenderRulesBackendTest {
    @After
    fun resetBackend() = Store.reset()

    private fun settle(what: String, until: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what, until())
    }

    @Test
    fun aQueuedPromptGoesToTheBackAndAModelWithoutReasoningSendsNoEffort() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val plain = CodeModel("oc", "p1", "Provider", "m1", "Plain", 8000, 0.0, 0.0, false, emptyList())
        val sent = mutableStateOf(false)
        fun sender(model: CodeModel?) = MessageSender(
            "/home/sage/ledger", "ses_rules", model, true, context,
            mutableStateOf("p1/m1"), mutableStateOf("high"), mutableStateOf("build"), sent,
        )

        sender(plain)("Columns first.", emptyList())
        settle("the first prompt did not reach the queue") { Store.list("/code/queue").size == 1 }
        sender(null)("Then the totals.", emptyList())
        settle("the second prompt did not reach the queue") { Store.list("/code/queue").size == 2 }

        val queue = Store.list("/code/queue").sortedBy { it.str("pos")!!.toDouble() }
        assertEquals(listOf("Columns first.", "Then the totals."), queue.map { it.str("text") })
        assertTrue(queue.all { it.str("sid") == "ses_rules" && it.str("front") == null })
        assertNull(queue[0].str("variant"))
        assertEquals("high", queue[1].str("variant"))
        assertTrue(sent.value)
    }
}
