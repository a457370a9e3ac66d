package app.ui.screens3

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer

/** The company books through JsonLoader.loadData: today's and the month's totals per account, links and rows. */
@RunWith(RobolectricTestRunner::class)
class CompanyExpensesBackendTest {
    @Test
    fun theBoardTotalsEachAccountAndCountsPendingRows() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context: Context = ApplicationProvider.getApplicationContext()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val before = runBlocking { JsonLoader.loadData(context) }.getOrThrow()
        fun row(vararg kv: Pair<String, Any>) = JsonObject(kv.associate { (k, v) -> k to JsonPrimitive(v.toString()) })
        Store.create("/company-links", row("company" to "harbor", "linked" to true))
        Store.create("/company-expenses", row("company" to "harbor", "amount" to 40, "currency" to "USD", "description" to "Hosting", "pending" to true))
        Store.create("/expenses", row("amount" to 10, "currency" to "USD", "description" to "Lunch"))

        val board = runBlocking { JsonLoader.loadData(context) }.getOrThrow()
        assertEquals(40.0, board.getToday()["harbor"]!!, 0.001)
        assertEquals("you and the companies", 50.0, board.getToday()["all"]!! - (before.getToday()["all"] ?: 0.0), 0.001)
        assertEquals(1, board.getLinks().single { it.companyName == "harbor" }.pendingCount)
        assertTrue(board.getItems().map { it.description }.containsAll(listOf("Hosting", "Lunch")))
    }
}
