package app.dashboard

import android.os.Looper
import global.tar.greatsage.data.SystemAnalytics
import java.time.LocalDate
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Quests
import stubs.server.Store
import stubs.server.StubServer

/** The board's analytics through SystemViewModel.refresh (LoadDashboardStatsJob: GET /system/analytics) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DashboardStatsBackendTest {
    /** The seeded store, without other tests' records. */
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
    }

    @After
    fun resetBackend() = Store.reset()

    private fun quest(daysAgo: Long, vararg kv: Pair<String, Any>) = Store.create(Quests.QUESTS, JsonObject(mapOf(
        "date" to JsonPrimitive(LocalDate.now().minusDays(daysAgo).toString())) + kv.associate { (k, v) ->
        k to if (v is JsonObject) v else if (v is Number) JsonPrimitive(v) else if (v is Boolean) JsonPrimitive(v) else JsonPrimitive(v.toString()) }))

    @Test
    fun theAnalyticsAreComputedFromTheKeptDays() {
        // Two days ago a penalty was left open, yesterday a rep quest was done, today every quest is done.
        quest(2, "title" to "Penalty: cold shower", "is_penalty" to true, "status" to "pending")
        quest(1, "title" to "Push-ups", "verify_method" to "REP", "status" to "completed", "reps" to 40)
        // A learning quest done yesterday, its kind in verify_params as the app reads a quest's kind.
        quest(1, "title" to "A lesson of the course", "status" to "completed",
            "verify_params" to JsonObject(mapOf("kind" to JsonPrimitive("learn"))))
        Quests.today().forEach { Quests.complete(it["id"]!!.toString().trim('"')) }
        Store.create("/japanese/sessions", JsonObject(mapOf("unitId" to JsonPrimitive("u1"))))

        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        vm.refresh()
        val end = System.currentTimeMillis() + 30_000
        while (vm.uiState.value.analytics == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(SystemAnalytics(streakCurrent = 2, streakBest = 2, fullClearRate14 = 0.67, weekSessions = 1, weekReps = 40,
            learnDone30d = 1, penalties14d = 1, japaneseLessonsToday = 1), vm.uiState.value.analytics)
    }
}
