package global.tar.greatsage.ui

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.navigation.Category
import app.widget.WidgetIntents
import global.tar.greatsage.GreatSageApplication
import global.tar.greatsage.advanceUntil
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * A Japanese quest's "Start the lesson" opens the Permissive layer, which lists the hub's rooms (the stand-in's
 * seeded missions); a room's session, ended and kept at its report (the keep goes out with the id of the session
 * the room started), completes the quest at the stand-in.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class PermissiveRoomKeepLayersTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun resetBackend() = Store.reset()

    private fun has(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    // The layers open in windows of their own: a press goes through the node's click action.
    private fun press(text: String) = compose.onAllNodesWithText(text).onFirst().performSemanticsAction(SemanticsActions.OnClick)

    @Test(timeout = 300_000)
    fun aRoomsSessionKeptAtItsReportCompletesTheLesson() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.create("/system/quest-templates", JsonObject(mapOf(
            "stat" to JsonPrimitive("intelligence"), "title" to JsonPrimitive("Kana talk"),
            "verify_method" to JsonPrimitive("JAPANESE"), "reward_xp" to JsonPrimitive(12),
        )))
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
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
        // The scenes animate without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        start.pause().stop().destroy()
        val tap = WidgetIntents.buildIntent(WidgetIntents.INSTANCE, context, Category.System.key, null, null, 12)
        val layer = Robolectric.buildActivity(MainActivity::class.java, tap).setup()

        compose.advanceUntil("the board lists the lesson") { has("Kana talk") }
        press("Kana talk")
        compose.advanceUntil("the lesson's detail opens") { has("Start the lesson") }
        press("Start the lesson")
        compose.advanceUntil("the Permissive layer lists the rooms") { has("PICK A ROOM") && has("Story") }
        press("Story")
        compose.advanceUntil("the room is picked") { has("Start · Story") }
        press("Start · Story")
        compose.advanceUntil("the room opens its session") { has("Drills") }
        press("Start")
        compose.advanceUntil("the live session shows") { has("End and see my notes") }
        assertTrue("the live session is titled with its room", has("STORY"))
        press("End and see my notes")
        compose.advanceUntil("the report offers the keep") { has("History") }
        press("History")
        compose.advanceUntil("keeping the session completes the quest") {
            Store.list("/system/quests").single { it.str("title") == "Kana talk" }.str("status") == "completed"
        }
        layer.pause().stop().destroy()
    }
}
