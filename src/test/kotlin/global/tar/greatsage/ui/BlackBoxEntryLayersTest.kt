package global.tar.greatsage.ui

import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.navigation.Category
import app.widget.WidgetIntents
import global.tar.greatsage.GreatSageApplication
import global.tar.greatsage.advanceUntil
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * The Black Box layer as a widget tap opens it, signed in: Record opens the new-entry dialog, a day typed there and
 * kept reaches the stand-in and is listed; the listed entry opens its sheet, whose DELETE takes it off the stand-in
 * and the list. The taps go as the nodes' click actions: Robolectric lays out no window but the activity's (the
 * dialog's pending layout is run by hand below), so a touch given by position may miss.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalTestApi::class)
class BlackBoxEntryLayersTest {
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher(TestCoroutineScheduler()))

    private fun has(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    // Robolectric runs no traversal for the dialog's own window: the pending measure and layout of the Compose roots
    // in it are run here, as a device's next frame would.
    @OptIn(ExperimentalComposeUiApi::class)
    private fun layOutDialogs() {
        val global = WindowManagerGlobal.getInstance()
        for (name in global.viewRootNames) {
            val views = generateSequence(listOf(global.getRootView(name))) { level ->
                level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }.ifEmpty { null }
            }.flatten()
            views.filterIsInstance<ViewRootForTest>().forEach { if (it.hasPendingMeasureOrLayout) it.measureAndLayoutForTest() }
        }
    }

    private fun waitFor(what: String, condition: () -> Boolean) = compose.advanceUntil(what) { layOutDialogs(); condition() }

    @Test(timeout = 300_000)
    fun anEntryWrittenIsKeptListedAndDeleted() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val app = GreatSageApplication()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(app, context)
        app.onCreate()
        val start = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNodeWithText("SIGN IN WITH NEXUS").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("ENTER").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("ENTER").performClick()
        compose.waitForIdle()
        compose.mainClock.autoAdvance = false
        start.pause().stop().destroy()
        val tap = WidgetIntents.buildIntent(WidgetIntents.INSTANCE, context, Category.BlackBox.key, null, null, 12)
        val layer = Robolectric.buildActivity(MainActivity::class.java, tap).setup()

        waitFor("the Record pill shows") { has("Record") }
        compose.onAllNodesWithText("Record").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitFor("the dialog opens") { has("WRITE THE DAY") }
        val text = "the day the river froze " + System.nanoTime()
        layOutDialogs()
        compose.onNode(hasSetTextAction()).performTextInput(text)
        layOutDialogs()
        compose.onNodeWithText("KEEP").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("the entry is kept") { Store.list("/blackbox").any { it.str("content") == text } }
        waitFor("the entry is listed") { !has("WRITE THE DAY") && has(text) }

        compose.onAllNodesWithText(text, substring = true).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitFor("the entry's sheet opens") { has("DELETE") }
        compose.onNodeWithText("DELETE").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("the entry is deleted") { Store.list("/blackbox").none { it.str("content") == text } && !has(text) }
        layer.pause().stop().destroy()
    }
}
