package app.dashboard

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/**
 * The server's pushed shopping change (the gateway's shopping_update) reaches the tasks room's view model through
 * the collector (EventCollector kind 6, which TaskViewModel's TaskEventCollector runs): the shopping list is loaded
 * again and shows what the backend now holds.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingUpdateEventBackendTest {
    private val TaskViewModel.ui get() = stateFlow.value as TaskUiState

    @Test
    fun aPushedShoppingChangeReloadsTheList() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val repo = SageRepository()
        val vm = TaskViewModel(repo, ApplicationProvider.getApplicationContext())
        vm.authToken = "h.p.s"
        shadowOf(Looper.getMainLooper()).idle()
        Store.create("/shopping", JsonObject(mapOf("title" to JsonPrimitive("Batteries"), "status" to JsonPrimitive("open"))))

        // The socket's frames arrive on the repository's event flow, as the gateway listener emits them.
        @Suppress("UNCHECKED_CAST")
        val events = SageRepository::class.java.getDeclaredField("_events").apply { isAccessible = true }
            .get(repo) as MutableSharedFlow<SageEvent>
        events.tryEmit(SageEvent.ShoppingUpdate("added"))
        awaitIdle { vm.ui.shopping.isNotEmpty() }
        assertEquals(listOf("Batteries"), vm.ui.shopping.map { (it as ShoppingItem).title })
    }
}
