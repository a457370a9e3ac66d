package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * EvolutionViewModel's traits and progress from the stand-in's /evolution, and the refusal without a token; the
 * root's DashboardViewModel2 builds the Evolution page's sheet from the same answer.
 */
@RunWith(RobolectricTestRunner::class)
class EvolutionViewModelBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @Test
    fun theTraitsAreTheQuestStatsAndARefusalKeepsThem() {
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.Collections.synchronizedList(mutableListOf<String>())
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val vm = EvolutionViewModel(SageRepository())
        vm.setAuthToken("h.p.s")
        vm.refreshEvolutionData()
        awaitIdle { !vm.uiState.value.isLoading }
        val state = vm.uiState.value
        assertEquals(null, state.error)
        assertEquals(listOf("STRENGTH", "INTELLIGENCE"), state.traits.map { it.displayName })
        assertEquals(state.traits.sumOf { it.value }, state.progress.totalXp)

        vm.setAuthToken("")
        vm.refreshEvolutionData()
        awaitIdle { !vm.uiState.value.isLoading }
        assertEquals("Error: HTTP 401", vm.uiState.value.error)
        assertEquals(state.traits, vm.uiState.value.traits)
        val all = seen.toList().filter { it.startsWith("/evolution") }
        assertTrue(all.toString(), all.isNotEmpty() && all.none { "token=" in it })
    }

    @Test
    fun theRootsDashboardBuildsTheEvolutionSheetFromTheHero() {
        val vm = app.dashboard.DashboardViewModel2(SageRepository())
        vm.baseUrl = "https://api.service.example"
        vm.authToken = "h.p.s"
        vm.refresh()
        val state = { vm.stateFlow.value as app.dashboard.EvolutionUiState }
        awaitIdle { !state().isLoading && state().sheet != null }
        assertEquals(null, state().error)
        assertEquals(state().progress.totalXp, state().sheet.hero.xp)
    }
}
