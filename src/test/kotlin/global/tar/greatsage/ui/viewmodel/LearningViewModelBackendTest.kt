package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import global.tar.greatsage.awaitIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** A learning goal through LearningViewModel: listed, opened, advanced a phase. */
@RunWith(RobolectricTestRunner::class)
class LearningViewModelBackendTest {
    @Test
    fun aGoalAdvancesToItsNextPhase() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.Collections.synchronizedList(mutableListOf<String>())
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val vm = LearningViewModel()
        vm.setAuthToken("h.p.s")
        vm.refreshGoals()
        awaitIdle { !vm.uiState.value.isLoading }
        assertEquals(listOf("Conversational Japanese"), vm.uiState.value.goals.map { it.title })

        vm.advancePhase("g1")
        awaitIdle { vm.uiState.value.goal != null && !vm.uiState.value.isLoading }
        val goal = vm.uiState.value.goal!!
        assertEquals(2, goal.currentPhase)
        assertEquals(66f, goal.progressPct, 0f)
        assertEquals(listOf("completed", "active", "pending"), goal.milestones.map { it.status })
        val all = seen.toList().filter { it.startsWith("/learning-goals") }
        assertTrue(all.toString(), all.isNotEmpty() && all.none { "token=" in it })
    }

    @Test
    fun aGoneGoalShowsTheRefusal() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val vm = LearningViewModel()
        vm.setAuthToken("h.p.s")
        vm.loadGoalDetail("gone")
        awaitIdle { vm.uiState.value.error != null }
        assertEquals("Error: HTTP 404" to false, vm.uiState.value.error to vm.uiState.value.isLoading)
    }
}
