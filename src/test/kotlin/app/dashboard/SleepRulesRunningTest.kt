package app.dashboard

import global.tar.greatsage.ui.viewmodel.ScriptedBackend
import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.awaitIdle
import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The root's SleepViewModel (the one GreatSageApp builds): its reading of /sleep, its five-minute window, a refusal. */
@RunWith(RobolectricTestRunner::class)
class SleepRulesRunningTest {
    private val backend = ScriptedBackend()

    @After
    fun stop() = backend.stop()

    private fun vm() = SleepViewModel().apply { baseUrl = backend.url }
    private fun ui(vm: SleepViewModel) = vm.uiState.value as SleepUiState

    @Test
    fun entriesWithoutAnIdAreDroppedAndAnOddDurationIsLeftEmpty() {
        backend.answer(
            "/sleep",
            200 to """{"history":[{"date":"2026-01-01"},{"id":"n2","bedtime":"23:30","durationMin":"7.5"},{"id":"n3","durationMin":420}],
              "last":{"bedtime":"00:10"}}""",
        )
        val vm = vm()
        vm.refresh(false)
        awaitIdle { ui(vm).history.isNotEmpty() }
        val entries = ui(vm).history.map { it as SleepEntry }
        assertEquals(listOf("n2", "n3"), entries.map { it.id })
        assertNull(entries[0].durationMin)
        assertEquals(420, entries[1].durationMin)
        assertEquals("00:10", ui(vm).last.bedtime)
    }

    @Test
    fun anEmptyHistoryAlwaysRefetchesAFreshOneWaitsAndARefusalKeepsIt() {
        backend.answer(
            "/sleep",
            200 to """{"history":[]}""",
            200 to """{"history":[{"id":"n1","bedtime":"23:00"}]}""",
            500 to "",
        )
        val vm = vm()
        vm.refresh(false)
        awaitIdle { backend.hitsOf("/sleep").size == 1 && !ui(vm).isLoading }
        vm.refresh(false)
        awaitIdle { ui(vm).history.isNotEmpty() }
        vm.refresh(false)
        settle()
        assertEquals(2, backend.hitsOf("/sleep").size)

        vm.refresh(true)
        awaitIdle { ui(vm).error != null }
        assertEquals("Error: HTTP 500", ui(vm).error)
        assertEquals("n1", (ui(vm).history.single() as SleepEntry).id)
        assertTrue(vm.lastFetchedAt > 0)
    }
}
