package global.tar.greatsage.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.navigation.Category
import app.widget.WidgetIntents
import global.tar.greatsage.GreatSageApplication
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import org.junit.Assert.assertEquals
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
 * The Wellbeing layer's "Log last night": the sheet sends the night as local date-times (yesterday 23:00 to now, with
 * the seconds of now, as the log sheet does), and LAST NIGHT then shows how long it was, which the app reads from the
 * answer's `durationMin`. (The screen is tall: the layer is a lazy list, and LAST NIGHT lies below the first
 * screenful.)
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalTestApi::class)
class WellbeingSleepLogLayersTest {
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher(TestCoroutineScheduler()))

    private fun has(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(what: String, condition: () -> Boolean) = compose.waitUntil(what, 30_000) {
        compose.mainClock.advanceTimeBy(100)
        condition()
    }

    @Test(timeout = 300_000)
    fun aLoggedNightShowsItsLength() {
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
        val tap = WidgetIntents.buildIntent(WidgetIntents.INSTANCE, context, Category.Wellbeing.key, null, null, 12)
        Robolectric.buildActivity(MainActivity::class.java, tap).setup()

        waitFor("the layer shows no night yet") { has("No night logged yet.") }
        compose.onNodeWithText("Log last night").performClick()
        waitFor("the sheet opens") { has("How did you sleep?") }
        compose.onNodeWithText("Good").performClick()
        compose.onAllNodesWithText("Log Sleep").onLast().performClick()
        waitFor("the night is kept") { Store.list("/sleep").isNotEmpty() }
        val night = Store.list("/sleep").single()
        assertEquals("good", night.str("quality"))
        val minutes = ChronoUnit.MINUTES.between(LocalDateTime.parse(night.str("bedtime")), LocalDateTime.parse(night.str("wakeTime")))
        waitFor("LAST NIGHT shows the night's length") { has("${minutes / 60}h ${minutes % 60}m") }
    }
}
