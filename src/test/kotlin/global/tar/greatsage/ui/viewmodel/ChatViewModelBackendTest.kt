package global.tar.greatsage.ui.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** A turn of the main chat through ChatViewModel and the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatViewModelBackendTest {
    @Test
    fun aTurnConnectsSendsAndSavesTheReply() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repo = SageRepository()
        val vm = ChatViewModel(repo, SettingsRepository(context), context)
        vm.sendMessage("good morning")
        val end = System.currentTimeMillis() + 10000
        while (vm.uiState.value.isLoading && System.currentTimeMillis() < end) {
            // The first send waits a second after starting the connection.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals(
            listOf("good morning" to false, "Stand-in gateway received: good morning" to true),
            vm.uiState.value.messages.map { it.content to it.isFromSage })
        assertEquals("", vm.uiState.value.streamingText)
        repo.disconnect()
    }
}
