package app.system

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.call.CallLogUploader
import app.call.CallManager
import app.call.CallState
import app.call.SageCall
import app.dashboard.SystemViewModel
import global.tar.greatsage.ui.screens.call.SageInCallService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Store
import stubs.server.StubServer

/**
 * The system screen runs CollectStateJob: a connected call that the call log counted for the open call quest
 * (CallLogUploader, as the in-call service sends an ended call) leaves its quest id and XP in
 * CallManager.questAwardFlow, and the screen claims it: the flow clears and the quest's notice shows the XP.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class SystemCallRewardBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val service = Robolectric.buildService(SageInCallService::class.java).create()

    @After
    fun reset() {
        service.destroy()
        CallManager.questAwardFlow.value = null
        Store.reset()
        AuthStore.writeToken(context, null)
    }

    @Test
    fun aCountedCallIsClaimedWithItsNotice() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        Store.put("/system/quests", "31", Json.parseToJsonElement(
            """{"title":"Call mum","stat":"people","horizon":"daily","reward_xp":40,"status":"pending","verify_params":{"kind":"call"}}""",
        ).jsonObject)
        runBlocking {
            val ended = SageCall("k", "5550101", "Mum", null, CallState.Ended, false, System.currentTimeMillis() - 65_000, false, false)
            @Suppress("UNCHECKED_CAST")
            (CallLogUploader(service.get(), ended, System.currentTimeMillis(), null) as suspend CoroutineScope.() -> Unit)(this)
        }
        assertEquals(31L to 40, CallManager.questAwardFlow.value)

        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { ListUtils.SystemScreen(vm, {}, {}, { _, _ -> }, {}) }
        val end = System.currentTimeMillis() + 30000
        while (vm.uiState.value.pendingNotice == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(50)
            Thread.sleep(10)
        }
        assertNull(CallManager.questAwardFlow.value)
        assertEquals(40, vm.uiState.value.pendingNotice?.xpGained)
    }
}
