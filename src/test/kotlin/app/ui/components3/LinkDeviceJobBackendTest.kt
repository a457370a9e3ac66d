package app.ui.components3

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import animation.ApproveAction
import app.auth.AuthStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer

/** The pair dialog's Approve (ApproveAction -> LinkDeviceJob -> PairApproveCall) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LinkDeviceJobBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
    }

    private fun approve(link: String): String {
        val status = mutableStateOf("")
        runBlocking { ApproveAction(this, status, link, context, 2).invoke() }
        return status.value
    }

    @Test
    fun approvingAPairLinkApprovesItsIdAndAMissingIdShowsTheRefusal() {
        assertEquals("linked:", approve("sage://pair/K7Q2"))
        val pair = Store.get("/auth/pair", "K7Q2")!!
        assertEquals("approved", pair["status"].toString().trim('"'))
        assertEquals("h.p.s", pair["approvedBy"].toString().trim('"'))

        assertEquals("error:id required", approve("sage://pair/"))
    }
}
