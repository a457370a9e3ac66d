package global.tar.greatsage.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.settle
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * RouteViewModel's rules for the gateway's events: a route screen takes only its own route's reply, a reply
 * with no final text keeps what was streamed, a tool shows only while running and only during a reply, an
 * error of another route is not shown (outside a route every error is), a disconnect drops the partial reply;
 * a blank message is not sent.
 */
@RunWith(RobolectricTestRunner::class)
class RouteRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val repo = SageRepository()
    private val store = ViewModelStore()

    @Suppress("UNCHECKED_CAST")
    private val events = SageRepository::class.java.getDeclaredField("_events").apply { isAccessible = true }
        .get(repo) as MutableSharedFlow<SageEvent>

    private val vm = ViewModelProvider(store, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RouteViewModel(repo, SettingsRepository(context), context) as T
    })[RouteViewModel::class.java]

    @After
    fun stop() {
        store.clear()
        repo.setRoute(null)
        repo.setStudyMode(null)
    }

    private fun emit(vararg e: SageEvent) {
        e.forEach { events.tryEmit(it) }
        settle(100)
    }

    private fun tool(status: String) = SageEvent.ToolStatus("web_search", status, "Search the Web", null)

    @Test
    fun aRouteTakesOnlyItsOwnReplyAndKeepsWhatWasStreamed() {
        settle(50)
        // Marked as connected, so a message goes straight to the (absent) socket without dialling the gateway.
        SageRepository::class.java.getDeclaredField("connected").apply { isAccessible = true }.setBoolean(repo, true)
        vm.enterRoute("tutor", "Tutor", "Hello")
        vm.sendMessage("   ")
        assertEquals(1, vm.uiState.value.messages.size)
        assertFalse(vm.uiState.value.isLoading)

        emit(tool("running"))
        assertNull(vm.uiState.value.runningTool)
        vm.sendMessage("What is a monad?")
        emit(SageEvent.Thinking(true, "tutor"), SageEvent.Delta("Hel", "tutor"), SageEvent.Delta("XX", "coach"),
            SageEvent.Delta("lo", "tutor"), tool("running"))
        assertEquals("Hello", vm.uiState.value.streamingText)
        assertEquals("web_search", vm.uiState.value.runningTool)
        emit(tool("writing"))
        assertNull(vm.uiState.value.runningTool)
        emit(SageEvent.Done("other route", "coach"), SageEvent.Error("coach failed", "coach"))
        assertTrue(vm.uiState.value.isLoading)
        assertNull(vm.uiState.value.error)
        emit(SageEvent.Done("", "tutor"))
        assertEquals(listOf("Hello" to false, "What is a monad?" to true, "Hello" to false),
            vm.uiState.value.messages.map { it.content to it.isUser })
        assertFalse(vm.uiState.value.isLoading)

        vm.sendMessage("And a functor?")
        emit(SageEvent.Delta("A functor", "tutor"), SageEvent.Disconnected)
        assertEquals("", vm.uiState.value.streamingText)
        assertEquals(4, vm.uiState.value.messages.size)
        assertFalse(vm.uiState.value.isLoading)

        vm.exitRoute()
        emit(SageEvent.Error("gateway down", "coach"))
        assertEquals("gateway down", vm.uiState.value.error)
    }
}
