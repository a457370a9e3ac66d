package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import global.tar.greatsage.awaitIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** CurseViewModel against the stand-in backend at its own default URL (https://backend.example). */
@RunWith(RobolectricTestRunner::class)
class CurseViewModelBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @Test
    fun aLoggedTriggerFeedsTheInsightAndARelapseMarksToday() {
        val vm = CurseViewModel()
        vm.setAuthToken("a.b.c")
        vm.openPanic()
        vm.advancePanic()
        vm.updateTriggerType("boredom")
        vm.logTrigger()
        awaitIdle { vm.uiState.value.panicPhase == PanicPhase.THROUGH }

        vm.openRelapse()
        vm.updateRelapseNote("late night")
        vm.confirmRelapse()
        awaitIdle { vm.uiState.value.state != null && !vm.uiState.value.isLoading }
        val today = vm.uiState.value.grid!!.days.last()
        assertEquals("relapse", today.status)
        assertFalse(vm.uiState.value.state!!.todayClean)

        vm.refresh()
        awaitIdle { vm.uiState.value.mostCommonTrigger != null }
        assertEquals("boredom", vm.uiState.value.mostCommonTrigger)
        assertTrue(vm.uiState.value.todayLine.startsWith("Day 0."))
    }

    @Test
    fun aRelapseTheServerRejectsIsShownAsAnError() {
        val backend = ScriptedBackend()
        try {
            backend.answer("/curse/relapse", 500 to """{"error":"down"}""")
            backend.answer("/curse/state", 200 to """{"runSeconds":3600}""")
            val vm = CurseViewModel()
            vm.setBaseUrl(backend.url)
            vm.setAuthToken("a.b.c")
            vm.openRelapse()
            vm.confirmRelapse()
            awaitIdle { !vm.uiState.value.isLoading && (vm.uiState.value.error != null || vm.uiState.value.state != null) }
            assertEquals("Error: HTTP 500", vm.uiState.value.error)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun withoutATokenTheScreenSaysItIsSignedOut() {
        val vm = CurseViewModel()
        vm.refresh()
        awaitIdle { vm.uiState.value.error != null }
        assertEquals("Not signed in", vm.uiState.value.error)
    }
}
