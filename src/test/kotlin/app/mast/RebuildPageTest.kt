package app.mast

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.data.MastStore
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The status sheet's Rebuilding opens the rebuild page, which runs the body (RebuildContentLambda's cards, the cost
 * dialog of ScreenLambdaDispatch kinds 2/3); a new amount saved there reaches the stand-in backend.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class RebuildPageTest {
    @get:Rule val compose = createEmptyComposeRule()

    // The main looper runs between frames as on a device, and Robolectric never draws a dialog's window, where a
    // device's next frame would measure and lay out what changed in it: without this Compose never goes idle.
    @OptIn(ExperimentalComposeUiApi::class)
    private fun frame() {
        compose.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idle()
        WindowManagerGlobal.getInstance().viewRootNames.forEach { name ->
            val root = WindowManagerGlobal.getInstance().getRootView(name)
            if (root is ViewGroup) (0 until root.childCount).map { root.getChildAt(it) }.flatMap { v ->
                generateSequence(listOf(v)) { level -> level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }.ifEmpty { null } }.flatten().toList()
            }.filterIsInstance<ViewRootForTest>().forEach { if (it.hasPendingMeasureOrLayout) it.measureAndLayoutForTest() }
        }
    }

    private fun SemanticsNodeInteraction.press() = performSemanticsAction(SemanticsActions.OnClick)

    @Test
    fun theCostDialogSavesTheNewAmountOwed() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        runBlocking { MastStore.setRebuild(context, JSONObject().put("owed", 1200.0)) }
        MastStore.status = null
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { MastScreenKt.mastScreen({}, null) }
        compose.waitUntil(30_000) {
            frame()
            compose.onAllNodesWithText(" PAPER").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onAllNodes(hasClickAction() and !hasText("", substring = true)).onFirst().performClick()
        // The sheet and the dialog come up in their own windows: they are waited for.
        compose.waitUntil(30_000) {
            frame()
            compose.onAllNodesWithText("Rebuilding").fetchSemanticsNodes().isNotEmpty()
        }
        // Robolectric lays out no bottom sheet's window (its nodes sit at 0,0, size 0): a touch there lands on the
        // scrim, so the controls in the sheets and in the cost dialog over them are pressed through their click action.
        compose.onNodeWithText("Rebuilding").press()
        compose.waitUntil(30_000) {
            frame()
            compose.onAllNodesWithText("One brick is $100", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Clean trades in a row", ignoreCase = true).assertExists()
        compose.onNodeWithText("Every piece", ignoreCase = true).assertExists()
        // The loss wall's card opens the cost dialog on the amount owed.
        compose.onNodeWithText("One brick is $100", substring = true).press()
        compose.waitUntil(30_000) {
            frame()
            compose.onAllNodesWithText("What it cost").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("What it cost").assertExists()
        // The dialog's field (ScreenLambdaDispatch kind 3) holds the amount owed, as plain digits.
        compose.onNode(hasSetTextAction() and hasText("1200")).performTextReplacement("2500")
        compose.onNodeWithText("Save").press()
        compose.waitUntil(30_000) {
            frame()
            runBlocking { MastStore.rebuild(context).getDouble("owed") } == 2500.0
        }
        repeat(10) { frame() }
        compose.onNodeWithText("What it cost").assertDoesNotExist()
    }
}
