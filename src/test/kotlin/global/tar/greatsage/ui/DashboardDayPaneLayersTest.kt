package global.tar.greatsage.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import global.tar.greatsage.GreatSageApplication
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The dashboard's day pane (DashboardPage's DayPane, under the root's compiled call of DashboardScreen): its QUESTS
 * ring opens the System layer's quest board. Signed in through the launcher as CategoryLayersTest does (and beside
 * it in the run's order: the started app's singletons hang KaiwaGradingRulesBackendTest when it runs after them).
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalTestApi::class)
class DashboardDayPaneLayersTest {
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher(TestCoroutineScheduler()))

    @Test(timeout = 300_000)
    fun theQuestsRingOpensTheQuestBoard() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val app = GreatSageApplication()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(app, context)
        app.onCreate()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNodeWithText("SIGN IN WITH NEXUS").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("ENTER").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("ENTER").performClick()
        compose.waitForIdle()
        compose.mainClock.autoAdvance = false
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("QUESTS").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onAllNodesWithText("QUESTS").onFirst().performClick()
        // The System layer's quest board (its doors), where the tap had opened the Revenue layer.
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("DOORS").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("LANDED THIS MONTH").assertDoesNotExist()
    }
}
