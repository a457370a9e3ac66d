package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import global.tar.greatsage.awaitIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** SleepViewModel against the stand-in backend at its own default URL (https://api.sleep-backend.example). */
@RunWith(RobolectricTestRunner::class)
class SleepViewModelBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @Test
    fun loggedSleepComesBackWithItsDuration() {
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.Collections.synchronizedList(mutableListOf<String>())
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val vm = SleepViewModel()
        vm.setAuthToken("a.b.c")
        vm.logSleep("23:40", "07:10", "restless")
        awaitIdle { vm.uiState.value.last?.bedtime == "23:40" || vm.uiState.value.error != null }
        val state = vm.uiState.value
        assertNull(state.error)
        assertEquals("23:40", state.last?.bedtime)
        assertEquals("07:10", state.last?.wakeTime)
        assertEquals("restless", state.last?.quality)
        assertEquals(450, state.last?.durationMin)
        assertTrue(state.history.any { it.id == state.last?.id })
        val all = seen.toList().filter { it.startsWith("/sleep") }
        assertTrue(all.toString(), all.isNotEmpty() && all.none { "token=" in it })
    }

    @Test
    fun aSecondNightLoggedInsideTheCacheWindowIsShown() {
        val vm = SleepViewModel()
        vm.setAuthToken("a.b.c")
        vm.logSleep("23:40", "07:10")
        awaitIdle { vm.uiState.value.last?.bedtime == "23:40" || vm.uiState.value.error != null }
        vm.logSleep("22:50", "06:30")
        awaitIdle(5000) { vm.uiState.value.last?.bedtime == "22:50" || vm.uiState.value.error != null }
        assertEquals("22:50", vm.uiState.value.last?.bedtime)
        assertEquals(2, vm.uiState.value.history.size)
    }

    @Test
    fun aLogThatCannotReachTheBackendShowsAnError() {
        val vm = SleepViewModel()
        vm.setBaseUrl("https://127.0.0.1:1")
        vm.logSleep("23:40", "07:10")
        awaitIdle(5000) { vm.uiState.value.error != null }
        assertTrue(vm.uiState.value.error.toString(), vm.uiState.value.error?.startsWith("Error:") == true)
    }
}
