package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import global.tar.greatsage.awaitIdle
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/** ContractsViewModel loads the contracts with their payouts and keeps them for five minutes unless forced. */
@RunWith(RobolectricTestRunner::class)
class ContractsViewModelBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun o(vararg kv: Pair<String, Any>) = JsonObject(kv.associate { (k, v) -> k to if (v is Number) JsonPrimitive(v) else JsonPrimitive(v.toString()) })

    @Test
    fun contractsLoadWithPayoutsAndOnlyAForcedRefreshRereads() {
        val first = Store.create("/contracts", o("clientName" to "Ada Works", "valueUsd" to 1200.0, "refCode" to "ADA"))
        Store.create("/contracts/payouts", o("contractId" to first["id"].toString(), "paymentMethod" to "bank", "amountUsd" to 36.0))
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.Collections.synchronizedList(mutableListOf<String>())
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val vm = ContractsViewModel()
        vm.setAuthToken("h.p.s")
        vm.refresh()
        awaitIdle { !vm.uiState.value.isLoading }
        val ada = vm.uiState.value.contracts.single { it.clientName == "Ada Works" }
        assertEquals(listOf("bank" to 36.0), ada.payouts.map { it.paymentMethod to it.amountUsd })

        Store.create("/contracts", o("clientName" to "Bo Studio", "valueUsd" to 400.0))
        vm.refresh()
        awaitIdle { !vm.uiState.value.isLoading }
        assertTrue(vm.uiState.value.contracts.none { it.clientName == "Bo Studio" })
        vm.refresh(force = true)
        awaitIdle { !vm.uiState.value.isLoading }
        assertTrue(vm.uiState.value.contracts.any { it.clientName == "Bo Studio" })
        val all = seen.toList().filter { it.startsWith("/contracts") }
        assertTrue(all.toString(), all.isNotEmpty() && all.none { "token=" in it })
    }
}
