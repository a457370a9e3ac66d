package app.ui.screens3

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import app.dashboard.SageChatViewModel
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSpeechRecognizer

/**
 * The chat's speech recogniser (ChatComponents.ChatContent) is let go through RecognizerEffectFactory:
 * when the chat leaves the screen, its MonitoredEffect destroys the recogniser.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRecognizerReleaseTest {
    @Test
    fun leavingTheChatDestroysItsRecognizer() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val vm = SageChatViewModel(SageRepository(), SettingsRepository(context), context)
        val shown = mutableStateOf(true)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            if (shown.value) ChatComponents.ChatContent(vm, null, null, 0f, 0f, 0f, null, null)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val recognizer = Shadow.extract<ShadowSpeechRecognizer>(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertFalse(recognizer.isDestroyed)

        shown.value = false
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(recognizer.isDestroyed)
    }
}
