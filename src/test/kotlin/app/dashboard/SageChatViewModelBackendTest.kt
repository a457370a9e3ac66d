package app.dashboard

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ui.screens3.ChatMessage
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/** The chat dock's send through SageChatViewModel: sent at once, queued while a reply runs, drained later; replies join the transcript. */
@RunWith(RobolectricTestRunner::class)
class SageChatViewModelBackendTest {
    private fun sent(): List<String> = Store.list("/ws/message").mapNotNull { it["content"]?.toString()?.trim('"') }

    @Test
    fun aMessageTypedWhileAReplyRunsIsQueuedAndSentWhenDrained() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repo = SageRepository()
        val vm = SageChatViewModel(repo, SettingsRepository(context), context)
        vm.submitInput("  ")
        assertTrue(vm.uiState.value.messages.isEmpty())
        // The root connects the chat when it starts (ConnectJob); the history it loads is the day's thread.
        kotlinx.coroutines.runBlocking { vm.SageConnectJob() }
        awaitIdle(stepMs = 100) { vm.uiState.value.isConnected }

        vm.submitInput("what is on today")
        awaitIdle(stepMs = 100) { "what is on today" in sent() }
        assertTrue(vm.uiState.value.isConnected)

        vm.submitInput("and tomorrow")
        assertEquals(listOf("and tomorrow"), vm.uiState.value.queued.map { (it as QueuedChat).content })
        assertTrue("and tomorrow" !in sent())

        vm.drainPending()
        awaitIdle(stepMs = 100) { "and tomorrow" in sent() }
        assertTrue(vm.uiState.value.queued.isEmpty())
        awaitIdle(stepMs = 100) { vm.uiState.value.messages.count { (it as ChatMessage).isFromSage } == 2 }
        val messages = vm.uiState.value.messages.map { it as ChatMessage }
        assertEquals(listOf("what is on today", "and tomorrow"), messages.filter { !it.isFromSage }.map { it.content })
        // Each reply joins the transcript (SageEventCollector applies the gateway's replies).
        assertEquals(2, messages.count { it.isFromSage && it.content.isNotBlank() })
        repo.disconnect()
    }

    @Test
    fun aMessageSentBeforeTheChatConnectsStaysWhenTheConnectedThreadLoads() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repo = SageRepository()
        val vm = SageChatViewModel(repo, SettingsRepository(context), context)
        // Not connected yet (the root's connect failed or has not opened): the send opens the gateway and
        // goes once the Connected event names the day's thread, whose history load must not drop it.
        vm.submitInput("sent before connecting")
        awaitIdle(stepMs = 100) { vm.uiState.value.messages.any { (it as ChatMessage).isFromSage } }
        val messages = vm.uiState.value.messages.map { it as ChatMessage }
        assertEquals(listOf("sent before connecting"), messages.filter { !it.isFromSage }.map { it.content })
        assertTrue("sent before connecting" in sent())
        repo.disconnect()
    }
}
