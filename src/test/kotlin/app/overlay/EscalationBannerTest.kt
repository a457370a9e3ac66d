package app.overlay

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.dashboard.IntegrationViewModel2
import app.dashboard.SageEventCollector3
import app.integration.IntegrationManager
import app.integration.PendingResponse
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
 * A reply of high importance while the bubble shows (SageEventCollector3): the message banner asks the user. Closing
 * it is the overlay's dismiss, ShadedPaletteSource kind 20 (MastActionRunner 20): the suggested reply is rejected
 * and leaves after a second, not sent. A reply typed in the banner is sent (PaletteMapper 13) and not rejected by
 * the banner's going.
 */
@RunWith(RobolectricTestRunner::class)
class EscalationBannerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val store = ViewModelStore()
    private val manager = IntegrationManager.Companion.get(context)

    @Before
    fun showBubble() {
        manager.pendingState.value = emptyList<Any>()
        // The bubble counts as showing while it holds its view (its composed orb is not needed here).
        FloatingBubble.getInstance(context).bubbleView = View(context)
        assertTrue(FloatingBubble.getInstance(context).isShowing)
    }

    @After
    fun forget() {
        store.clear()
        manager.pendingState.value = emptyList<Any>()
        FloatingBubble.getInstance(context).bubbleView = null
        FloatingBubble.instance = null
    }

    @Suppress("UNCHECKED_CAST")
    private fun bannerFor(id: String): LinearLayout {
        val vm = ViewModelProvider(store, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = IntegrationViewModel2(SageRepository(), context) as T
        })[IntegrationViewModel2::class.java]
        runBlocking {
            SageEventCollector3(vm).emit(SageEvent.PendingResponse(id, "WhatsApp", "Ada", "are you coming?", "ok, on my way", null, false, 1L, "high"))
        }
        shadowOf(Looper.getMainLooper()).idle()
        return EscalationBannerView::class.java.getDeclaredField("shown").apply { isAccessible = true }.get(null) as LinearLayout
    }

    @Suppress("UNCHECKED_CAST")
    private val waiting get() = manager.pendingState.value as List<PendingResponse>

    @Test
    fun closingTheBannerRejectsTheSuggestedReply() {
        val banner = bannerFor("e1")
        ((banner.getChildAt(0) as LinearLayout).getChildAt(1) as View).performClick()
        assertEquals(ResponseStatus.REJECTED, waiting.single { it.event.notificationKey == "e1" }.status)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(emptyList<String>(), waiting.map { it.event.notificationKey })
    }

    @Test
    fun aReplyFromTheBannerIsNotRejectedByItsGoing() {
        val row = bannerFor("e2").getChildAt(2) as LinearLayout
        (row.getChildAt(0) as EditText).setText("five minutes")
        row.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val reply = waiting.single { it.event.notificationKey == "e2" }
        assertTrue(reply.status.toString(), reply.status != ResponseStatus.REJECTED && reply.status != ResponseStatus.PENDING)
    }
}
