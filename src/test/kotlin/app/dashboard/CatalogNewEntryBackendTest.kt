package app.dashboard

import android.os.Looper
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import global.tar.greatsage.data.SageRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import androidx.compose.ui.test.onAllNodesWithText

/**
 * The black box scene's header (RecorderHeader's Record pill, ComposableSlot kind 0) opens the new-entry dialog, whose
 * body is NewEntryDialogContent (WRITE THE DAY, the TEXT/STILL toggle, KEEP): text written in TEXT mode and kept
 * reaches the stand-in as a new entry, joins the view model's list and the dialog shuts.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class CatalogNewEntryBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun advanceUntil(done: () -> Boolean) {
        var tries = 0
        // The turns alone may run out on a slow machine before the request comes back: 30 s of wall clock too.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && (tries++ < 100 || System.currentTimeMillis() < end)) {
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    // Robolectric never draws the dialog's window, where a device's next frame would measure and lay out what the
    // typed text changed: without this Compose never goes idle once the dialog is open.
    @OptIn(ExperimentalComposeUiApi::class)
    private fun settle() = repeat(10) {
        compose.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idle()
        WindowManagerGlobal.getInstance().viewRootNames.forEach { name ->
            val root = WindowManagerGlobal.getInstance().getRootView(name)
            if (root is ViewGroup) (0 until root.childCount).map { root.getChildAt(it) }.flatMap { v ->
                generateSequence(listOf(v)) { level -> level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }.ifEmpty { null } }.flatten().toList()
            }.filterIsInstance<ViewRootForTest>().forEach { if (it.hasPendingMeasureOrLayout) it.measureAndLayoutForTest() }
        }
    }

    @Test
    fun aDayWrittenInTheDialogIsKept() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val vm = CatalogViewModel(repo)
        val text = "kept the promise to call home " + System.nanoTime()

        // The loader animates without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { CatalogScreen(vm, null) }
        compose.mainClock.advanceTimeBy(500)
        advanceUntil { !(vm.state.value as BlackBoxUiState).isLoading }
        compose.mainClock.advanceTimeBy(500)

        compose.onNodeWithText("Record").performClick()
        settle()
        // On a slow machine the dialog's window may need more than those turns: the clock and the looper go on.
        advanceUntil { compose.onAllNodesWithText("WRITE THE DAY").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("WRITE THE DAY").assertExists()
        compose.onNodeWithText("STILL").assertExists()
        compose.onNode(hasSetTextAction() and hasAnyDescendant(hasText("What happened? No filter. Raw truth.")), useUnmergedTree = true)
            .performTextInput(text)
        settle()
        compose.onNodeWithText("KEEP").performClick()

        advanceUntil { (vm.state.value as BlackBoxUiState).entries.any { (it as BlackBoxEntry).content == text } }
        compose.mainClock.advanceTimeBy(1_000)
        assertTrue((vm.state.value as BlackBoxUiState).entries.any { (it as BlackBoxEntry).content == text })
        compose.onNodeWithText("WRITE THE DAY").assertDoesNotExist()
        val stored = runBlocking { repo.getBlackBoxEntries() }.getOrThrow()
        assertTrue(stored.any { it.content == text && it.images.isEmpty() })
    }
}
