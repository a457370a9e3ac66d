package app.integration

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.dashboard.IntegrationViewModel2
import app.dashboard.SageEventCollector3
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sage's send_command where no notification's reply action is stored: SocialSender sends it on the command's app
 * (with its handle, or the matching contact), and IntegrationSendHandler takes the outcome.
 */
@RunWith(RobolectricTestRunner::class)
class SendCommandTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val store = ViewModelStore()

    @After
    fun forget() = store.clear()

    @Suppress("UNCHECKED_CAST")
    private fun model(): IntegrationViewModel2 = ViewModelProvider(store, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = IntegrationViewModel2(SageRepository(), app) as T
    })[IntegrationViewModel2::class.java]

    @Test
    fun aWhatsAppCommandWithAHandleOpensThatChatWithTheText() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val vm = model()
        runBlocking {
            SageEventCollector3(vm).emit(SageEvent.SendCommand("WhatsApp", "Ada", "on my way & late", null, "+1 (555) 0100"))
        }
        val shadow = shadowOf(app)
        awaitIdle { shadow.peekNextStartedActivity() != null }
        val opened: Intent? = shadow.nextStartedActivity
        assertNotNull("WhatsApp was not opened", opened)
        assertEquals("com.whatsapp", opened!!.`package`)
        assertEquals("https://wa.me/+15550100?text=on%20my%20way%20%26%20late", opened.dataString)
    }

    @Test
    fun withoutAHandleOrTheContactsPermissionThePageAsksForIt() {
        val vm = model()
        runBlocking { SageEventCollector3(vm).emit(SageEvent.SendCommand("SMS", "Ada", "on my way", null)) }
        awaitIdle { vm.uiState.value.pendingPermissionRequest != null }
        assertEquals("contacts", vm.uiState.value.pendingPermissionRequest)
    }
}
