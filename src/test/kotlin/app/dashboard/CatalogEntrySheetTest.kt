package app.dashboard

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import global.tar.greatsage.data.SageRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import global.tar.greatsage.settle

/**
 * A tap on a black box entry in the scene (SceneHostContent: ListItemContent kind 0, QuoteSummary kind 0) opens its sheet
 * (ScreenComposables.EntryDetailSheet, EntryDetailSheetContent) with the entry; CLOSE shuts it. The entry comes in with
 * the screen's own load from the stand-in: a tap before that load has ended lands on a row the load's list replaces, and
 * opens nothing.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class CatalogEntrySheetTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aTappedEntryOpensItsSheetAndCloseShutsIt() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val text = "argued about the lease " + System.nanoTime()
        runBlocking { repo.createBlackBoxEntry(text, emptyList()) }.getOrThrow()
        val vm = CatalogViewModel(repo)
        // The loader and the sheet's glass body animate without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { CatalogScreen(vm, null) }
        var tries = 0
        // The turns alone may run out on a slow machine before the load comes back: 30 s of wall clock too.
        val end = System.currentTimeMillis() + 30_000
        while (compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() && (tries++ < 100 || System.currentTimeMillis() < end)) {
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(50)
        }
        compose.mainClock.advanceTimeBy(500)
        compose.onNodeWithText("DELETE").assertDoesNotExist()

        compose.onNodeWithText(text).performClick()
        // The sheet comes up in (and goes with) its own window: the clock and the looper go on until it has.
        compose.settle { compose.onAllNodesWithText("DELETE").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("DELETE").assertExists()
        compose.onAllNodesWithText(text).assertCountEquals(2) // the list's row and the sheet's body

        compose.onNodeWithText("CLOSE").performClick()
        compose.settle { compose.onAllNodesWithText("DELETE").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("DELETE").assertDoesNotExist()
    }
}
