package app.integration

import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.dashboard.IntegrationViewModel2
import app.dashboard.SageEventCollector3
import app.overlay.PendingRequests
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.integration.ResponseStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A gateway's urgent reply with the bubble away (SageEventCollector3: the notice is posted and the suggestion waits
 * for the user): once approved, with no stored reply action the reply's app opens with the text ready, its
 * messenger picked by the reply's app (a gateway's reply names no package).
 */
@RunWith(RobolectricTestRunner::class)
class EscalatedReplyMessengerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val store = ViewModelStore()
    private val manager = IntegrationManager.Companion.get(app)

    @After
    fun forget() {
        store.clear()
        manager.pendingState.value = emptyList<Any>()
        PendingRequests.entries.remove("r-tg")
    }

    @Suppress("UNCHECKED_CAST")
    private fun model(): IntegrationViewModel2 = ViewModelProvider(store, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = IntegrationViewModel2(SageRepository(), app) as T
    })[IntegrationViewModel2::class.java]

    @Test
    fun anUrgentTelegramReplyOpensTelegramWithTheSuggestion() {
        val vm = model()
        runBlocking {
            SageEventCollector3(vm).emit(
                SageEvent.PendingResponse("r-tg", "telegram", "Ada", "where are you?", "five minutes away", null, false, 1L, "high"),
            )
        }
        // The approval the notice's overlay sends.
        vm.approveResponse("r-tg", null)
        val shadow = shadowOf(app)
        awaitIdle { shadow.peekNextStartedActivity() != null }
        val opened: Intent? = shadow.nextStartedActivity
        assertNotNull("no messenger was opened", opened)
        assertEquals(Intent.ACTION_SEND, opened!!.action)
        assertEquals("org.telegram.messenger", opened.`package`)
        assertEquals("five minutes away", opened.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anUrgentReplyWithTheBubbleAwayWaitsForTheUser() {
        val vm = model()
        runBlocking {
            SageEventCollector3(vm).emit(
                SageEvent.PendingResponse("r-tg", "telegram", "Ada", "where are you?", "five minutes away", null, false, 1L, "high"),
            )
        }
        @Suppress("UNCHECKED_CAST")
        val waiting = manager.pendingState.value as List<PendingResponse>
        assertEquals(ResponseStatus.PENDING, waiting.single { it.event.notificationKey == "r-tg" }.status)
    }
}
