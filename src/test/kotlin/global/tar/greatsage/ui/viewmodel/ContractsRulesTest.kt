package global.tar.greatsage.ui.viewmodel

import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.awaitIdle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * ContractsViewModel's reading of /contracts: a contract or payout without an id is dropped, blank notes and
 * JSON-null fields are absent, the commission percent defaults to 3; a refused reload keeps the contracts shown
 * with the error; an answer without a contract list ends the load; an empty list is not kept as a cache.
 */
@RunWith(RobolectricTestRunner::class)
class ContractsRulesTest {
    private val backend = ScriptedBackend()

    @After
    fun stop() = backend.stop()

    private fun vm() = ContractsViewModel().apply {
        setBaseUrl(backend.url)
        setAuthToken("a.b.c")
    }

    /** A refresh that reaches the server, waited for until its answer is read. */
    private fun ContractsViewModel.load(force: Boolean = false) {
        val asked = backend.hits.size
        refresh(force)
        awaitIdle { backend.hits.size > asked && !uiState.value.isLoading }
    }

    @Test
    fun missingAndNullFieldsFallBackAndARefusedReloadKeepsTheContracts() {
        backend.answer(
            "/contracts",
            200 to """{"contracts":[{"clientName":"no id"},{"id":"c1","clientName":"Ada","notes":"  ","description":"site",
                "refCode":null,"signedAt":null,"valueUsd":"1200.5","payouts":[{"amountUsd":9},{"id":"p1","txHash":null,"amountNaira":null}]}]}""",
            500 to """{"error":"down"}""",
        )
        val vm = vm()
        vm.load()
        val c = vm.uiState.value.contracts.single()
        assertEquals("c1", c.id)
        assertNull(c.notes)
        assertEquals("site", c.description)
        assertNull(c.refCode)
        assertNull(c.signedAt)
        assertEquals(1200.5, c.valueUsd, 0.0)
        assertEquals(3.0, c.refCommissionPercent, 0.0)
        assertEquals(Triple("USD", "pending", "direct"), Triple(c.currency, c.status, c.source))
        val p = c.payouts.single()
        assertEquals(Triple("p1", "crypto", "pending"), Triple(p.id, p.paymentMethod, p.status))
        assertNull(p.txHash)
        assertNull(p.amountNaira)

        vm.load(force = true)
        assertEquals("Error: HTTP 500", vm.uiState.value.error)
        assertEquals(listOf(c), vm.uiState.value.contracts)
    }

    @Test
    fun anAnswerWithoutContractsEndsTheLoadAndAnEmptyListIsNotCached() {
        backend.answer("/contracts", 200 to """{"error":"no such user"}""", 200 to """{"contracts":[]}""")
        val vm = vm()
        vm.load()
        assertFalse(vm.uiState.value.isLoading)

        vm.load()
        assertEquals(2, backend.hitsOf("/contracts").size)
        // Nothing was kept, so a plain refresh inside the five minutes still asks again.
        vm.load()
        assertEquals(3, backend.hitsOf("/contracts").size)
    }
}
