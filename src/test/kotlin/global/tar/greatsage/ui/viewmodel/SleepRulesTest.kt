package global.tar.greatsage.ui.viewmodel

import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.awaitIdle
import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SleepViewModel's reading of the sleep answer and its five-minute cache window. */
@RunWith(RobolectricTestRunner::class)
class SleepRulesTest {
    private val backend = ScriptedBackend()

    @After
    fun stop() = backend.stop()

    private fun vm() = SleepViewModel().apply { setBaseUrl(backend.url) }

    @Test
    fun entriesWithoutAnIdAreDroppedAndMissingFieldsTakeTheirDefaults() {
        backend.answer(
            "/sleep",
            200 to """{"history":[{"date":"2026-01-01","bedtime":"23:00"},
                {"id":"n2","bedtime":"23:30","durationMin":"7.5"},
                {"id":"n3","date":"2026-01-03","durationMin":420,"quality":"great"}],
              "last":{"bedtime":"00:10"}}""",
        )
        val vm = vm()
        vm.refreshSleep()
        awaitIdle { vm.uiState.value.history.isNotEmpty() }
        val (n2, n3) = vm.uiState.value.history
        assertEquals(listOf("n2", "n3"), vm.uiState.value.history.map { it.id })
        assertNull(n2.durationMin)
        assertEquals("", n2.date)
        assertEquals("ok", n2.quality)
        assertEquals(420, n3.durationMin)
        assertEquals("great", n3.quality)
        assertEquals("", vm.uiState.value.last!!.id)
        assertEquals("00:10", vm.uiState.value.last!!.bedtime)
    }

    @Test
    fun anEmptyHistoryAlwaysRefetchesWhileAFreshOneWaitsForAForcedLoad() {
        backend.answer(
            "/sleep",
            200 to """{"history":[]}""",
            200 to """{"history":[{"id":"n1","bedtime":"23:00"}]}""",
        )
        val vm = vm()
        vm.refreshSleep()
        awaitIdle { backend.hitsOf("/sleep").size == 1 && !vm.uiState.value.isLoading }
        vm.refreshSleep()
        awaitIdle { vm.uiState.value.history.isNotEmpty() }
        assertEquals(2, backend.hitsOf("/sleep").size)

        vm.refreshSleep()
        settle()
        assertEquals(2, backend.hitsOf("/sleep").size)
        vm.refreshSleep(force = true)
        awaitIdle { backend.hitsOf("/sleep").size == 3 }
        assertEquals(3, backend.hitsOf("/sleep").size)
    }

    @Test
    fun anUnreadableAnswerKeepsTheHistoryAndSaysItCouldNotParse() {
        backend.answer("/sleep", 200 to """{"history":[{"id":"n1","bedtime":"23:00"}]}""", 200 to """{"history":["n2"]}""")
        val vm = vm()
        vm.refreshSleep()
        awaitIdle { vm.uiState.value.history.isNotEmpty() }
        vm.refreshSleep(force = true)
        awaitIdle { vm.uiState.value.error != null }
        assertTrue(vm.uiState.value.error!!.startsWith("Parse error:"))
        assertEquals(listOf("n1"), vm.uiState.value.history.map { it.id })
    }
}
