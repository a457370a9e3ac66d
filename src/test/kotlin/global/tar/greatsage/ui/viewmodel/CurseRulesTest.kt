package global.tar.greatsage.ui.viewmodel

import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.awaitIdle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The curse tracker's rules: its insight and level arithmetic, and how a load takes partial or refused answers. */
@RunWith(RobolectricTestRunner::class)
class CurseRulesTest {
    private val backend = ScriptedBackend()

    @After
    fun stop() = backend.stop()

    private fun loaded(): CurseViewModel = CurseViewModel().apply {
        setBaseUrl(backend.url)
        setAuthToken("a.b.c")
    }

    @Test
    fun theRiskiestWindowWrapsPastMidnightAndATieKeepsTheEarliestStart() {
        assertEquals("11pm–1am", riskiestWindow(listOf(23, 0, 0)))
        assertEquals("8am–10am", riskiestWindow(listOf(9, 15)))
        assertNull(riskiestWindow(emptyList()))
    }

    @Test
    fun theTodayLineAndTheDaysToTheNextLevelTurnAtTheirBounds() {
        assertTrue(todayLineFor(6).endsWith("The first week is the hardest."))
        assertTrue(todayLineFor(7).endsWith("Stronger than last week."))
        assertTrue(todayLineFor(30).endsWith("This is who you are now."))
        assertEquals("Day 90. Unbroken.", todayLineFor(90))
        assertEquals(3, daysToNext(960, 1000))
        assertEquals(2, daysToNext(970, 1000))
        assertEquals(0, daysToNext(1100, 1000))
        assertEquals("boredom", mostCommon(listOf("", "stress", "boredom", " ", "boredom")))
    }

    @Test
    fun aPartialStateLoadsWithItsDefaultsAFailedGridIsLeftOutAndTheDayAwardStays() {
        backend.answer(
            "/curse/state",
            200 to """{"runSeconds":100000,"dailyAward":{"xp":15,"cleanDay":1}}""",
            200 to """{"runSeconds":100000}""",
        )
        backend.answer("/curse/grid", 500 to "")
        backend.answer(
            "/curse/triggers",
            200 to """{"triggers":["odd",{"triggerType":" ","loggedAt":"yesterday"},{"triggerType":"stress"}]}""",
        )
        val vm = loaded()
        vm.refresh()
        awaitIdle { vm.uiState.value.state != null }
        val ui = vm.uiState.value
        assertEquals(1, ui.state!!.level)
        assertEquals(1000L, ui.state!!.nextLevelXp)
        assertTrue(ui.state!!.todayClean)
        assertNull(ui.grid)
        assertNull(ui.error)
        assertEquals("stress", ui.mostCommonTrigger)
        assertNull(ui.riskiestWindow)
        assertEquals("Day 1. The first week is the hardest.", ui.todayLine)
        assertEquals(15, ui.dailyAward!!.xp)

        vm.refresh()
        awaitIdle { backend.hitsOf("/curse/triggers").size == 2 && !vm.uiState.value.isLoading }
        assertEquals(15, vm.uiState.value.dailyAward?.xp)
    }

    @Test
    fun aRefusedStateShowsItsCodeAndBodyAndKeepsTheStateOnScreen() {
        backend.answer("/curse/state", 200 to """{"runSeconds":90000,"level":3}""", 503 to "down for upkeep")
        backend.answer("/curse/grid", 200 to """{"days":[{"date":"2026-01-01"}]}""")
        backend.answer("/curse/triggers", 200 to "{}")
        val vm = loaded()
        vm.refresh()
        awaitIdle { vm.uiState.value.state != null }
        assertEquals("untracked", vm.uiState.value.grid!!.days.single().status)

        vm.refresh()
        awaitIdle { vm.uiState.value.error != null }
        assertEquals("HTTP 503: down for upkeep", vm.uiState.value.error)
        assertEquals(3, vm.uiState.value.state!!.level)
        assertEquals(1, backend.hitsOf("/curse/grid").size)
    }
}
