package global.tar.greatsage.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.navigation.Category
import app.widget.WidgetIntents
import global.tar.greatsage.GreatSageApplication
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The Chat layer's thread sheet (DAYS) lists the threads: NEW CHAT opens one, and the sheet shows its row (the lazy
 * list's content type lambda the app hands IndexedLambda, NullLambda6, is the one its case casts to); a row's
 * tap opens its thread by id.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalTestApi::class)
class ChatThreadSheetLayersTest {
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher(TestCoroutineScheduler()))

    private fun waitForText(text: String) = compose.waitUntil(30_000) {
        compose.mainClock.advanceTimeBy(100)
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /** Signs in, enters, and opens the Chat layer as a widget tap does. */
    private fun openChat() {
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
        val tap = WidgetIntents.buildIntent(WidgetIntents.INSTANCE, context, Category.Chat.key, null, null, 12)
        Robolectric.buildActivity(MainActivity::class.java, tap).setup()
    }

    @Test(timeout = 300_000)
    fun theThreadSheetListsTheThreads() {
        openChat()
        waitForText("DAYS")
        compose.onNodeWithText("DAYS").performClick()
        waitForText("NEW CHAT")
        compose.onNodeWithText("NEW CHAT").performClick()
        compose.mainClock.advanceTimeBy(1000)
        compose.waitForIdle()
        compose.onNodeWithText("DAYS").performClick()
        // The new thread's row (its message count), where measuring the row threw ClassCastException.
        waitForText("0")
        compose.onNodeWithText("Nothing yet. Today's chat is the first.").assertDoesNotExist()
    }

    /** Tapping a day's row in the sheet opens that thread and closes the sheet (DispatchLambda 2 takes its id). */
    @Test(timeout = 300_000)
    fun tappingAThreadRowOpensIt() {
        openChat()
        waitForText("DAYS")
        compose.onNodeWithText("DAYS").performClick()
        waitForText("NEW CHAT")
        compose.onNodeWithText("NEW CHAT").performClick()
        compose.mainClock.advanceTimeBy(1000)
        compose.waitForIdle()
        compose.onNodeWithText("DAYS").performClick()
        waitForText("0")
        compose.onNodeWithText("0").performClick()
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("NEW CHAT").fetchSemanticsNodes().isEmpty()
        }
    }
}
