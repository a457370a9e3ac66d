package app.dashboard

import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import java.time.LocalDate
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The dashboard's SPENT THIS MONTH: refresh's loadBudgetJob reads /expenses' summary, whose byCategory maps each
 * category to its spend (as the expense screen reads it); it had read an array there, so the load threw and the
 * board never had its expenses.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardSpendBackendTest {
    @Test
    fun theMonthsSpendAndItsTopCategoryReachTheBoard() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val client = OkHttpClient()
        val today = LocalDate.now().toString()
        for ((category, amount) in listOf("food" to 12.5, "rent" to 300.0, "food" to 7.5)) {
            client.newCall(Request.Builder().url("https://api.service.example/expenses?token=h.p.s")
                .post("""{"amount":$amount,"currency":"USD","category":"$category","description":"$category","date":"$today"}"""
                    .toRequestBody("application/json".toMediaType())).build()).execute().close()
        }
        val vm = DashboardViewModel(SageRepository(), null)
        vm.authToken = "h.p.s"
        vm.refresh(true)
        val expense = { (vm.state.value as DashboardUiState).expenses }
        awaitIdle { expense() != null }
        assertEquals(320.0 to 3, expense()!!.monthTotalUsd to expense()!!.count)
        assertEquals("rent" to 300.0, expense()!!.topCategory to expense()!!.topCategoryUsd)
    }
}
