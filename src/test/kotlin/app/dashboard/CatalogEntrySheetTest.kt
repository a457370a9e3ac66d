package app.dashboard

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import global.tar.greatsage.data.SageRepository
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tap on a black box entry in the first commit's scene (SceneHostContent) opens its sheet body (EntryDetailSheetContent) with the entry; CLOSE shuts it. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class CatalogEntrySheetTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aTappedEntryOpensItsSheetAndCloseShutsIt() {
        val vm = CatalogViewModel(SageRepository().apply { setBaseUrl("api.backend.example", 443, true) })
        val entry = BlackBoxEntry("e1", "argued about the lease", emptyList<String>(), listOf("Ana"), "anger", null, "home", "2026-12-14T21:05:00Z")
        // The sheet's glass body animates without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { CatalogScreen(vm, null) }
        compose.mainClock.advanceTimeBy(500)
        // Opening the screen starts its load; the entry is put in once that load has ended, whatever it found.
        var tries = 0
        while ((vm.state.value as BlackBoxUiState).isLoading && tries++ < 100) { compose.mainClock.advanceTimeBy(100); Thread.sleep(50) }
        vm.state.value = BlackBoxUiState(listOf(entry), false, false, false, null, false, null)
        compose.mainClock.advanceTimeBy(500)
        compose.onNodeWithText("DELETE").assertDoesNotExist()

        compose.onNodeWithText("argued about the lease").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("DELETE").assertExists()
        compose.onAllNodesWithText("Ana").assertCountEquals(3) // the scene's people strip and entry row, and the sheet
        compose.onAllNodesWithText("argued about the lease").assertCountEquals(2) // the list's card and the sheet's body

        compose.onNodeWithText("CLOSE").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("DELETE").assertDoesNotExist()
    }
}
