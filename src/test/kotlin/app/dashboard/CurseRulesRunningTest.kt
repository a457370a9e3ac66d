package app.dashboard

import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The curse screen's view model (SageViewModel3) as it takes a state, grid and trigger feed: the insight, level and day rules. */
@RunWith(RobolectricTestRunner::class)
class CurseRulesRunningTest {
    private val zone = TimeZone.getDefault()

    @Before
    fun utc() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    @After
    fun restore() = TimeZone.setDefault(zone)

    private fun ui(vm: SageViewModel3) = vm.state.value as CurseUiState

    @Test
    fun theRiskiestWindowWrapsPastMidnightAndTheDayLineAndLevelStepsFollowTheRun() {
        val vm = SageViewModel3()
        vm.restoreCachedState(
            """{"runSeconds":2592000,"levelXp":960,"nextLevelXp":1000}""", 1L, null,
            """{"triggers":[{"triggerType":" ","loggedAt":"2026-01-01T23:10:00Z"},{"triggerType":"boredom","loggedAt":"2026-01-02T00:20:00Z"},
              {"triggerType":"stress","loggedAt":"later"},"odd",{"triggerType":"boredom","loggedAt":"2026-01-03T00:40:00Z"}]}""",
        )
        assertEquals("11 PM–1 AM", ui(vm).riskiestWindow)
        assertEquals("boredom", ui(vm).mostCommonTrigger)
        assertEquals("Day 30. This is who you are now.", ui(vm).todayLine)
        assertEquals(3, ui(vm).daysToNextLevel)

        vm.restoreCachedState(
            """{"runSeconds":518400,"levelXp":1100,"nextLevelXp":1000}""", 2L, null,
            """{"triggers":[{"loggedAt":"2026-01-01T09:30:00Z"},{"loggedAt":"2026-01-01T15:30:00Z"}]}""",
        )
        assertEquals("8 AM–10 AM", ui(vm).riskiestWindow)
        assertEquals("Day 6. The first week is the hardest.", ui(vm).todayLine)
        assertEquals(0, ui(vm).daysToNextLevel)
    }

    @Test
    fun aStateWithoutAnAwardKeepsTheShownOneAndAMissingGridKeepsTheLastGrid() {
        val vm = SageViewModel3()
        vm.restoreCachedState(
            """{"runSeconds":86400,"dailyAward":{"xp":15,"cleanDay":1}}""", 1L,
            """{"days":[{"date":"2026-01-01","status":"clean"}]}""", null,
        )
        vm.restoreCachedState("""{"runSeconds":90000}""", 2L, null, null)
        assertEquals(15, ui(vm).dailyAward.xp)
        assertEquals("clean", ((ui(vm).grid.days as List<*>).single() as CurseDayCell).status)
        assertEquals(2L, vm.lastUpdated)
    }
}
