package app.dashboard

import android.os.Looper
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
 * The server's pushed expense change (the gateway's expense_update) reaches the expense view model through collector
 * (EventCollector kind 4, which ExpenseViewModel's EventsCollectJob runs): the month is loaded again and shows what
 * the backend now holds.
 */
@RunWith(RobolectricTestRunner::class)
class ExpenseUpdateEventBackendTest {
    private fun rows(vm: ExpenseViewModel) = ((vm.uiState.value as ExpenseUiState).expenses as List<*>).map { it as ExpenseItem }

    @Test
    fun aPushedExpenseChangeReloadsTheMonth() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val repo = SageRepository()
        val vm = ExpenseViewModel(repo).apply { authToken = "h.p.s" }
        shadowOf(Looper.getMainLooper()).idle()
        val stored = Store.create("/expenses", JsonObject(mapOf(
            "amount" to JsonPrimitive(4.2), "currency" to JsonPrimitive("USD"), "category" to JsonPrimitive("food"),
            "description" to JsonPrimitive("Tea by the river"),
        )))
        val id = stored["id"].toString().trim('"')

        // The socket's frames arrive on the repository's event flow, as the gateway listener emits them.
        @Suppress("UNCHECKED_CAST")
        val events = SageRepository::class.java.getDeclaredField("_events").apply { isAccessible = true }
            .get(repo) as MutableSharedFlow<SageEvent>
        events.tryEmit(SageEvent.ExpenseUpdate("log_expense"))
        awaitIdle { rows(vm).any { it.id == id } }
        assertEquals("Tea by the river", rows(vm).single { it.id == id }.description)
    }
}
