package app.dashboard

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import java.io.File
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
 * The board a refresh saves (dashboard-board.json, through DashboardJson) is the one the next start shows before
 * its own load. With the month's spend on the board, DashboardJson.toJson made its monthly totals with the
 * JSONArray constructor for arrays (the field is typed Object) and threw, so no board was saved once the
 * expenses had loaded.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardBoardCacheBackendTest {
    @Test
    fun aBoardWithItsSpendIsSavedAndShownOnTheNextStart() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        OkHttpClient().newCall(Request.Builder().url("https://api.service.example/expenses?token=h.p.s")
            .post("""{"amount":40,"currency":"USD","category":"food","description":"lunch","date":"${LocalDate.now()}"}"""
                .toRequestBody("application/json".toMediaType())).build()).execute().close()
        val vm = DashboardViewModel(SageRepository(), context)
        vm.authToken = "h.p.s"
        vm.refresh(true)
        awaitIdle { (vm.state.value as DashboardUiState).expenses != null }
        // The next refresh saves the board after its load, the spend among it.
        vm.refresh(true)
        val file = File(context.filesDir, "dashboard-board.json")
        awaitIdle { file.exists() && file.readText().contains("monthTotalUsd") }

        val next = DashboardViewModel(SageRepository(), context)
        val expenses = (next.state.value as DashboardUiState).expenses
        assertEquals(40.0, expenses!!.monthTotalUsd, 0.001)
        assertEquals("food", expenses.topCategory)
    }
}
