package global.tar.greatsage.ui.viewmodel

import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.awaitIdle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SleepViewModel's refused reload: the error shows and the history loaded before stays. */
@RunWith(RobolectricTestRunner::class)
class SleepViewModelTest {
    private val backend = ScriptedBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun serverErrorKeepsHistoryAndReportsIt() {
        backend.answer("/sleep", 200 to """{"history":[{"id":"n1","bedtime":"23:00"}]}""", 404 to "")
        val vm = SleepViewModel()
        vm.setBaseUrl(backend.url)
        vm.refreshSleep(force = true)
        awaitIdle { vm.uiState.value.history.isNotEmpty() }
        vm.refreshSleep(force = true)
        awaitIdle { vm.uiState.value.error != null }
        assertEquals("Error: HTTP 404", vm.uiState.value.error)
        assertEquals(listOf("n1"), vm.uiState.value.history.map { it.id })
    }
}
