package app.dashboard

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import global.tar.greatsage.data.SageRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * Opening the black box screen starts the load (LifecycleLaunchCoroutine -> EntryLoadJob): the stand-in's entries
 * reach the view model and the scene (SceneHostContent) lists them.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class CatalogScreenLoadBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun openingTheScreenLoadsTheStandInsEntries() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val text = "walked the long way home " + System.nanoTime()
        val saved = runBlocking { repo.createBlackBoxEntry(text, emptyList()) }.getOrThrow()
        val vm = CatalogViewModel(repo)
        assertTrue((vm.state.value as BlackBoxUiState).entries.isEmpty())

        // The loader animates without end: the clock is driven by hand while the load runs.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { CatalogScreen(vm, null) }
        var tries = 0
        // The turns alone may run out on a slow machine before the load comes back: 30 s of wall clock too.
        val end = System.currentTimeMillis() + 30_000
        while (compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() && (tries++ < 100 || System.currentTimeMillis() < end)) {
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(50)
        }
        compose.onNodeWithText(text).assertIsDisplayed()
        val state = vm.state.value as BlackBoxUiState
        assertTrue(state.entries.any { (it as BlackBoxEntry).id == saved.id })
        assertEquals(false to null, state.isLoading to state.error)
    }
}
