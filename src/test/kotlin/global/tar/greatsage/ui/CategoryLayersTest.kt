package global.tar.greatsage.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.auth.AuthStore
import app.navigation.Category
import app.widget.WidgetIntents
import global.tar.greatsage.GreatSageApplication
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalTestApi::class)
class CategoryLayersTest {
    // Effects resume on the main thread, as on a device (see WorrySettleBackendTest): under the default
    // UnconfinedTestDispatcher a layer's LaunchedEffect load resumed on the IO thread, and its write could land while
    // a LazyColumn reading it was measured (Tithes: IndexOutOfBoundsException in the list's keys, under load).
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher(TestCoroutineScheduler()))

    /**
     * Signing in on the onboarding screen (the stand-in account, exchanged at the stand-in backend) passes the
     * gate, ENTER opens the root, and a widget tap for each layer's key opens that layer.
     */
    @Test(timeout = 600_000)
    fun signingInPassesTheGateAndEachLayerOpens() {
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
        assertTrue(AuthStore.hasDeviceToken(context))
        compose.onNodeWithText("ENTER").performClick()
        compose.waitForIdle()
        // The scenes animate without end (frame loops), so the clock is driven by hand from here: with the
        // clock advancing itself, waitForIdle would wait for them forever.
        compose.mainClock.autoAdvance = false

        val failed = mutableListOf<String>()
        for (category in Category.all) {
            val tap = WidgetIntents.buildIntent(WidgetIntents.INSTANCE, context, category.key, null, null, 12)
            try {
                val layer = Robolectric.buildActivity(MainActivity::class.java, tap).setup()
                compose.mainClock.advanceTimeBy(1_000)
                compose.waitForIdle()
                println("== ${category.name}\n" + compose.onAllNodes(androidx.compose.ui.test.isRoot()).onLast().printToString(maxDepth = 4).take(1500))
                layer.pause().stop().destroy()
            } catch (e: Throwable) {
                failed += "${category.name}: $e @ ${e.stackTrace.take(3).joinToString()}"
                println("!! ${category.name}: " + e.stackTraceToString().take(4000))
            }
        }
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }

    /**
     * Back on a layer (the root's BackHandler, app.animation.RiteAction) takes the last visited layer off the
     * history, passing over the one shown; with none left it goes to the Dashboard.
     */
    @Test(timeout = 10_000)
    fun backPopsTheLayerHistory() {
        val history = mutableStateListOf(Category.Tasks, Category.Music)
        val layer = mutableStateOf(Category.Music)
        val internal = mutableStateOf(false)
        val back = app.animation.RiteAction(history, mutableStateOf(false), internal, layer)
        back.invoke()
        assertEquals(Category.Tasks, layer.value)
        assertTrue(internal.value)
        history.add(Category.Tasks)
        back.invoke()
        assertEquals(Category.Dashboard, layer.value)
        assertTrue(history.isEmpty())
    }
}
