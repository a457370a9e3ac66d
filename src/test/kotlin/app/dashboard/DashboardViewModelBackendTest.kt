package app.dashboard

import android.os.Looper
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import java.time.LocalDate
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The root's DashboardViewModel against the stand-in: refresh runs LaunchSyncsJob, whose loads fill the board, the
 * subtitle, the week's calories and the trading stats; addWater logs the glass through DisconnectTask.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardViewModelBackendTest {
    private val client = OkHttpClient()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun call(path: String, body: String? = null): String =
        client.newCall(Request.Builder().url("https://api.service.example$path?token=h.p.s").apply {
            if (body != null) post(body.toRequestBody("application/json".toMediaType()))
        }.build()).execute().use { it.body!!.string() }

    @Test
    fun refreshFillsTheSectionsAndWaterIsLogged() {
        call("/tasks", """{"title":"file the board test","status":"active"}""")
        call("/health/meals", """{"name":"rice","calories":640}""")
        call("/mast/history", """{"asset":"Step Index 75","result":"win","realized_pnl":12.5}""")

        val vm = DashboardViewModel(SageRepository(), null)
        vm.authToken = "h.p.s"
        vm.refresh(true)
        val state = { vm.state.value as DashboardUiState }
        awaitIdle { state().tasks.isNotEmpty() && state().subtitle != null && state().calorieHistory.isNotEmpty() && state().trading != null }

        assertTrue(state().tasks.any { (it as SageTask).title == "file the board test" })
        assertTrue(state().subtitle!!.endsWith("habits done today"))
        val today = state().calorieHistory.last() as CalorieDay
        assertEquals(7 to LocalDate.now().toString(), state().calorieHistory.size to today.date)
        assertTrue(today.calories >= 640)
        assertTrue(state().trading!!.wins >= 1 && state().trading!!.recent.any { (it as DashboardTrade).asset == "Step Index 75" })

        val before = Regex("\"waterMl\":(\\d+)").find(call("/health/water"))!!.groupValues[1].toInt()
        vm.addWater(300)
        awaitIdle { Regex("\"waterMl\":(\\d+)").find(call("/health/water"))!!.groupValues[1].toInt() == before + 300 }
        assertEquals(before + 300, Regex("\"waterMl\":(\\d+)").find(call("/health/water"))!!.groupValues[1].toInt())
    }

    @Test
    fun waterAndTheRefreshAfterItSendTheTokenInTheHeader() {
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val vm = DashboardViewModel(SageRepository(), null)
        vm.authToken = "h.p.s"
        vm.addWater(250)
        val state = { vm.state.value as DashboardUiState }
        awaitIdle { state().subtitle != null && state().trading != null && seen.any { it.startsWith("/workout/today") } }
        // The token travels in the Authorization header, never in the request target.
        assertTrue(seen.toString(), seen.any { it.startsWith("/health/water") } && seen.none { "token=" in it })
    }

    @Test
    fun nullDatesAndSleepTimesStayNull() {
        val vm = DashboardViewModel(SageRepository(), null)
        vm.parseDashboard("""{"tasks":[{"id":"t1","title":"open task","deadline":null,"completedAt":null}],
            "events":[{"id":"e1","title":"call","startDate":"2026-01-01T10:00","endDate":null}],
            "sleep":{"date":"2026-01-01","quality":null,"bedtime":null,"wakeTime":null}}""")
        val state = vm.state.value as DashboardUiState
        val task = state.tasks.single() as SageTask
        assertEquals(null to null, task.deadline to task.completedAt)
        assertEquals(null, (state.events.single() as ScheduleEvent).endDate)
        assertEquals(listOf("unknown", null, null), state.sleep!!.let { listOf(it.quality, it.bedtime, it.wakeTime) })
    }
}
