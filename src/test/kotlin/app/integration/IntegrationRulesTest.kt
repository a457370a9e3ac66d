package app.integration

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.dashboard.IntegrationViewModel2
import app.dashboard.SageEventCollector3
import app.mast.MastActionRunner
import app.overlay.Escalation
import app.overlay.PendingRequests
import app.ui.screens3.ResponseModeAction
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.integration.ResponseStatus
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The messaging integrations' rules as the gateway's events reach them (SageEventCollector3 into the
 * process-wide IntegrationManager): a reply of ordinary importance waits with a notification, the
 * waiting list keeps the newest 20 and the activity log the newest 100 with the newest first; a
 * reply is found by the gateway's response id, a rejected one leaves after a second and is no longer
 * approved by the overlay's dismiss; the chosen response mode is saved and shown.
 */
@RunWith(RobolectricTestRunner::class)
class IntegrationRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val store = ViewModelStore()
    private val manager = IntegrationManager.Companion.get(context)
    private lateinit var settingsBefore: Any
    private val ids = mutableListOf<String>()

    @Before
    fun emptyManager() {
        settingsBefore = manager.preferences.settingsState.value!!
        manager.pendingState.value = emptyList<Any>()
        manager.activityState.value = emptyList<Any>()
    }

    @After
    fun forget() {
        store.clear()
        manager.pendingState.value = emptyList<Any>()
        manager.activityState.value = emptyList<Any>()
        manager.preferences.prefs.edit().clear().commit()
        manager.preferences.settingsState.value = settingsBefore
        ids.forEach { PendingRequests.entries.remove(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun model(): IntegrationViewModel2 = ViewModelProvider(store, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = IntegrationViewModel2(SageRepository(), context) as T
    })[IntegrationViewModel2::class.java]

    private fun pending(n: Int, importance: String = "low") =
        SageEvent.PendingResponse("r$n", "WhatsApp", "Ada", "are you coming? $n", "ok, on my way", null, false, n.toLong(), importance)
            .also { ids += it.responseId }

    @Suppress("UNCHECKED_CAST")
    private val waiting get() = manager.pendingState.value as List<PendingResponse>

    @Test
    fun repliesWaitUpToTwentyAndTheLogKeepsTheNewestHundredFirst() {
        val vm = model()
        val collector = SageEventCollector3(vm)
        runBlocking { (1..21).forEach { collector.emit(pending(it)) } }
        assertEquals((2..21).map { "r$it" }, waiting.map { it.event.notificationKey })
        assertTrue(waiting.all { it.status == ResponseStatus.PENDING })
        // Each waiting reply is announced, its message kept for the overlay under its response id.
        val notes = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(21, notes.size)
        assertEquals("are you coming? 21", (PendingRequests.entries["r21"] as Escalation).message)

        runBlocking {
            (1..101).forEach {
                collector.emit(SageEvent.ActivityLog("a$it", "Telegram", "Bo", "hi", "auto_replied", "hello", "low", it.toLong()))
            }
        }
        @Suppress("UNCHECKED_CAST")
        val log = manager.activityState.value as List<ActivityEntry>
        assertEquals(100, log.size)
        assertEquals("a101", log.first().id)
        assertEquals("a2", log.last().id)
    }

    @Test
    fun aRejectedReplyLeavesAfterASecondAndTheDismissNoLongerSendsIt() {
        val vm = model()
        val first = pending(1)
        runBlocking {
            SageEventCollector3(vm).emit(first)
            SageEventCollector3(vm).emit(pending(2))
        }
        // The overlay names a reply by the gateway's response id, not the list's own.
        vm.rejectResponse("r1")
        assertEquals(ResponseStatus.REJECTED, waiting.first { it.event.notificationKey == "r1" }.status)
        MastActionRunner(20, vm, first).invoke()
        assertEquals(ResponseStatus.REJECTED, waiting.first { it.event.notificationKey == "r1" }.status)
        // An id nobody holds changes nothing.
        vm.rejectResponse("r9")

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(listOf("r2"), waiting.map { it.event.notificationKey })
        assertEquals(ResponseStatus.PENDING, waiting.single().status)
        assertEquals(listOf("r2"), vm.uiState.value.pendingResponses.map { it.event.notificationKey })

        ResponseModeAction(vm, "auto", 0).invoke()
        assertEquals("auto", vm.uiState.value.settings.responseMode)
        // The mode is what the next start reads.
        assertEquals("auto", (IntegrationPreferences(manager.context).settingsState.value as IntegrationSettings).responseMode)
    }
}
