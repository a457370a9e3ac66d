package app.call

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.ui.screens.call.SageInCallService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * An ended call's log entry (CallLogUploader, as SageInCallService sends it) counts for the open call
 * quest only when the call was connected: the award (quest id, xp) then reaches CallManager.questAwardFlow
 * and the quest is completed; a call that never connected (connectedAt 0) awards nothing. The quest is stored as
 * the app reads it (its kind in verify_params, its XP as reward_xp).
 */
@RunWith(RobolectricTestRunner::class)
class CallLogAwardBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val service = Robolectric.buildService(SageInCallService::class.java).create()

    @Before
    fun signIn() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
        Store.put("/system/quests", "31", Json.parseToJsonElement("""{"title":"Call mum","reward_xp":40,"status":"active","verify_params":{"kind":"call"}}""").jsonObject)
    }

    @After
    fun reset() {
        service.destroy()
        CallManager.questAwardFlow.value = null
        Store.reset()
        AuthStore.writeToken(context, null)
    }

    @Suppress("UNCHECKED_CAST")
    private fun upload(connectedAt: Long) = runBlocking {
        val ended = SageCall("k", "5550101", "Mum", null, CallState.Ended, false, connectedAt, false, false)
        (CallLogUploader(service.get(), ended, System.currentTimeMillis(), null) as suspend CoroutineScope.() -> Unit)(this)
    }

    @Test
    fun onlyAConnectedCallEarnsTheCallQuest() {
        upload(0L)
        assertNull(CallManager.questAwardFlow.value)
        assertEquals("active", Store.get("/system/quests", "31")!!.str("status"))

        upload(System.currentTimeMillis() - 65_000)
        assertEquals(31L to 40, CallManager.questAwardFlow.value)
        assertEquals("completed", Store.get("/system/quests", "31")!!.str("status"))
        assertEquals(2, Store.list("/system/call/log").size)
    }
}
