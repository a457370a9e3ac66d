package app.dashboard

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SageTTSManager
import global.tar.greatsage.data.SettingsRepository
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat state follows the speech engine: a reply being spoken shows as isTtsPlaying. */
@RunWith(RobolectricTestRunner::class)
class ChatTtsPlayingTest {
    @Test
    fun speakingSetsTheChatsTtsFlag() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // MainActivity readies the engine before the root makes the chat's view model.
        SageTTSManager.INSTANCE.initialize(context)
        val repo = SageRepository()
        val vm = SageChatViewModel(repo, SettingsRepository(context), context)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!vm.uiState.value.isTtsPlaying)

        SageTTSManager.get()!!.speak("Hello")
        val end = System.currentTimeMillis() + 20_000
        while (!vm.uiState.value.isTtsPlaying && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        assertTrue(vm.uiState.value.isTtsPlaying)
        SageTTSManager.get()!!.stop()
        SageTTSManager.INSTANCE.shutdown()
        repo.disconnect()
    }
}
