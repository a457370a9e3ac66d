package app.dashboard

import android.os.Looper
import app.ui.screens3.UnaryCallbackLambda
import global.tar.greatsage.data.SageRepository
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import stubs.server.Store

/**
 * The ledger's retry of an unsynced expense against the stand-in, as the ledger day hands it its rows
 * (UnaryCallbackLambda kind 2): RunAndRefreshSettings posts the sync (SyncExpensesCall,
 * /expenses/{id}/sync) off the main thread, then reloads the month, whose row now shows as synced.
 */
@RunWith(RobolectricTestRunner::class)
class ExpenseRetrySyncBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun rows(vm: ExpenseViewModel) = ((vm.uiState.value as ExpenseUiState).expenses as List<*>).map { it as ExpenseItem }

    @Test
    fun theRetrySyncsTheExpenseAndTheReloadedRowShowsIt() {
        val stored = Store.create("/expenses", JsonObject(mapOf(
            "amount" to JsonPrimitive(12.5), "currency" to JsonPrimitive("USD"), "category" to JsonPrimitive("food"),
            "description" to JsonPrimitive("Ramen at the corner"), "icarusSynced" to JsonPrimitive(false),
        )))
        val id = stored["id"].toString().trim('"')
        val vm = ExpenseViewModel(SageRepository()).apply { authToken = "h.p.s" }
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val row = ExpenseItem(id, 12.5, "USD", 12.5, "food", "Ramen at the corner", null, null, null, stored["date"].toString().trim('"'), false)

        UnaryCallbackLambda(vm, 2).invoke(row)

        val end = System.currentTimeMillis() + 30_000
        while (rows(vm).none { it.id == id && it.icarusSynced } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("true", Store.list("/expenses").single { it["id"].toString().trim('"') == id }["icarusSynced"].toString().trim('"'))
        assertTrue(rows(vm).single { it.id == id }.icarusSynced)
        // The token travels in the Authorization header, never in the request target.
        val targets = seen.filter { it.startsWith("/expenses") || it.startsWith("/budgets") }
        assertTrue(targets.toString(), targets.size >= 4 && targets.none { "token=" in it })
    }
}
