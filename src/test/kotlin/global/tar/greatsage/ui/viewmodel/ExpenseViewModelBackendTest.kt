package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import java.time.LocalDate
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** ExpenseViewModel's month view and Icarus sync against the stand-in backend at its own default URL (https://backend.example). */
@RunWith(RobolectricTestRunner::class)
class ExpenseViewModelBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @Test
    fun anExpenseOfThisMonthIsListedAndItsSyncIsRetried() {
        // The backend records expenses from chat; here the test records one directly.
        val body = """{"amount":12.5,"currency":"USD","category":"food","description":"ramen","date":"${LocalDate.now()}"}"""
        OkHttpClient().newCall(Request.Builder().url("https://backend.example/expenses?token=a.b.c")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()

        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.Collections.synchronizedList(mutableListOf<String>())
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val vm = ExpenseViewModel(SageRepository())
        vm.setAuthToken("a.b.c")
        vm.refresh()
        awaitIdle { vm.uiState.value.expenses.any { it.description == "ramen" } }
        val ramen = vm.uiState.value.expenses.first { it.description == "ramen" }
        assertEquals(12.5, ramen.usdAmount, 0.0)
        assertFalse(ramen.icarusSynced)

        val month = vm.uiState.value.month
        vm.nextMonth()
        assertEquals(month, vm.uiState.value.month)

        vm.retrySyncExpense(ramen.id)
        awaitIdle { vm.uiState.value.expenses.first { it.id == ramen.id }.icarusSynced }
        assertTrue(vm.uiState.value.expenses.first { it.id == ramen.id }.icarusSynced)
        val all = seen.toList().filter { it.startsWith("/expenses") || it.startsWith("/budgets") }
        assertTrue(all.toString(), all.isNotEmpty() && all.none { "token=" in it })
    }
}
