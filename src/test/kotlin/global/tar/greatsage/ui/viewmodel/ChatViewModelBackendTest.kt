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
import global.tar.greatsage.ui.screens.PendingAttachment
import android.net.Uri
import java.io.File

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
        val end = System.currentTimeMillis() + 30_000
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

    @Test
    fun attachmentsAreUploadedBeforeTheTurnAndAnUnreadableOneStopsIt() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val vm = ChatViewModel(repo, SettingsRepository(context), context)
        val photo = File(context.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        vm.sendMessage("hello")
        awaitTurn(vm)
        vm.sendMessageWithAttachments(context, "look", listOf(PendingAttachment(Uri.fromFile(photo), "photo.png", "image/png")))
        awaitTurn(vm)
        assertEquals("Stand-in gateway received: look (attached: photo.png)", vm.uiState.value.messages.last().content)

        vm.sendMessageWithAttachments(context, "again", listOf(PendingAttachment(Uri.fromFile(File(context.cacheDir, "gone.png")), "gone.png", "image/png")))
        awaitTurn(vm)
        assertEquals("Failed to upload gone.png: Cannot read gone.png" to true, vm.uiState.value.messages.last().let { it.content to it.isFromSage })
        repo.disconnect()
    }

    private fun awaitTurn(vm: ChatViewModel) {
        val end = System.currentTimeMillis() + 30_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        } while (vm.uiState.value.isLoading && System.currentTimeMillis() < end)
    }
}
