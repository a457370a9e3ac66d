package app.dashboard

import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.ui.viewmodel.DashboardHabit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The board's reading of the dashboard payload: each section's fallbacks, and a payload that breaks partway. */
@RunWith(RobolectricTestRunner::class)
class DashboardRulesTest {
    private fun board(vm: DashboardViewModel) = vm.state.value as DashboardUiState

    @Test
    fun missingOrOddFieldsTakeEachSectionsDefaults() {
        val vm = DashboardViewModel(SageRepository(), null)
        vm.parseDashboard(
            """{"tasks":[{"id":"t1"},{"id":"t2","title":"pay rent"}],
              "events":[{"id":"e1","title":"dentist","startDate":"2026-01-05T09:00","location":null}],
              "nutrition":{"calories":"n/a","waterMl":750},
              "habits":[{"id":"h1","name":"read","todayDone":"TRUE"},{"id":"h2","name":"run","todayDone":"yes","targetCount":"x"},{"name":"no id"}],
              "sleep":{"durationMin":"7.5","bedtime":"23:10"}}""",
        )
        val b = board(vm)
        assertNull(b.error)
        val task = b.tasks.single() as SageTask
        assertEquals(listOf("t2", "medium", "active", "none"), listOf(task.id, task.priority, task.status, task.recurrence))
        val event = b.events.single() as ScheduleEvent
        assertEquals(listOf("event", "none", "upcoming"), listOf(event.type, event.recurrence, event.status))
        assertNull(event.location)
        assertEquals(listOf(0, 2000, 750, 2500), listOf(b.calories, b.calorieTarget, b.waterMl, b.waterTargetMl))
        val (read, run) = b.habits.map { it as DashboardHabit }
        assertEquals(listOf(true, false), listOf(read.todayDone, run.todayDone))
        assertEquals(1, run.targetCount)
        assertEquals(2, b.habits.size)
        assertEquals(listOf("", "unknown", "23:10"), listOf(b.sleep.date, b.sleep.quality, b.sleep.bedtime))
        assertEquals(0, b.sleep.durationMin)
        assertTrue(vm.lastFetchTime > 0)
    }

    @Test
    fun aPayloadBrokenPartwayKeepsTheBoardAndLeavesTheThrottleOpen() {
        val vm = DashboardViewModel(SageRepository(), null)
        vm.parseDashboard("""{"tasks":[{"id":"t1","title":"pay rent"}],"nutrition":{"waterMl":500}}""")
        val stamped = vm.lastFetchTime
        vm.lastFetchTime = 1L
        vm.parseDashboard("""{"tasks":[{"id":"t2","title":"call mum"}],"nutrition":{"waterMl":900},"habits":["read"]}""")
        val b = board(vm)
        assertTrue(b.error!!.startsWith("Parse error: "))
        assertEquals("t1", (b.tasks.single() as SageTask).id)
        assertEquals(500, b.waterMl)
        assertEquals(1L, vm.lastFetchTime)
        assertTrue(stamped > 1L)
    }
}
