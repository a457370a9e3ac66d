package global.tar.greatsage.ui

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.RenderNode
import android.os.Process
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
import global.tar.greatsage.advanceUntil
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import stubs.server.Routes.int
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * The Focus layer as a widget tap opens it, signed in, with usage access granted and two apps used today: the page
 * draws the day strip and lists both apps in their palette colours; an app's row opens its cap sheet, and a preset
 * confirmed there caps the app at the stand-in.
 */
// The screen is tall: the layer is a lazy list, and the apps' rows lie below the deep-work card.
@Config(qualifiers = "w411dp-h4800dp")
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@OptIn(ExperimentalTestApi::class)
class FocusUsageCapLayersTest {
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher(TestCoroutineScheduler()))

    private fun has(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test(timeout = 300_000)
    fun twoAppsUsedTodayAreDrawnAndOneIsCapped() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        val now = System.currentTimeMillis()
        val usage = shadowOf(context.getSystemService(UsageStatsManager::class.java))
        for ((pkg, minutes) in listOf("com.example.clips" to 42L, "com.example.chat" to 17L)) {
            usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName(pkg)
                .setFirstTimeStamp(now - 60_000).setLastTimeStamp(now).setTotalTimeInForeground(minutes * 60_000).build())
        }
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
        val tap = WidgetIntents.buildIntent(WidgetIntents.INSTANCE, context, Category.Focus.key, null, null, 12)
        val layer = Robolectric.buildActivity(MainActivity::class.java, tap).setup()

        // The day's screen time is both apps' minutes, drawn on the day strip in the apps' colours above the list.
        compose.advanceUntil("both apps' usage is read") { has("59m") && has("now") }
        compose.advanceUntil("both apps are listed") { has("com.example.clips") && has("com.example.chat") }
        // The page is drawn as a device draws it (Robolectric draws no window by itself): the strip's canvas draws each
        // app's minutes in its colour.
        val window = layer.get().window.decorView
        val node = RenderNode("focus").apply { setPosition(0, 0, window.width, window.height) }
        window.draw(node.beginRecording())
        node.endRecording()
        compose.onAllNodesWithText("com.example.clips", substring = true).onLast().performClick()
        compose.advanceUntil("the cap sheet opens") { has("Pick a number") }
        compose.onNodeWithText("30m").performClick()
        compose.advanceUntil("the preset is picked") { has("Cap at 30m a day") }
        compose.onNodeWithText("Cap at 30m a day").performClick()
        compose.advanceUntil("the cap is kept") {
            Store.list("/wellbeing/limits").any { it.str("packageOrAlias") == "com.example.clips" && it.int("dailyLimitMin") == 30 }
        }
        layer.pause().stop().destroy()
    }
}
