package app.system

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import global.tar.greatsage.settle
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.server.Store
import stubs.server.StubServer

/**
 * A data-verified quest in the board's now pane is finished by holding its bar (ScreenComposables.ActionButton over
 * PieceUtils.HoldToAct, whose press is the hold, app.animation.waitForStateJob): half-way through the hold it stays
 * open; held the full 1.1 s the bar is done and the quest is completed at the System.
 */
@Config(qualifiers = "w411dp-h4800dp")
@RunWith(RobolectricTestRunner::class)
class SystemHoldToFinishBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private var controller: ActivityController<ComponentActivity>? = null

    @After
    fun resetBackend() {
        compose.mainClock.autoAdvance = true
        controller?.pause()?.stop()?.destroy()
        controller = null
        Store.reset()
    }

    private fun step(ms: Int) {
        repeat(ms / 100) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun status(id: String) = (Store.get("/system/quests", id)?.get("status") as JsonPrimitive?)?.content

    @Test
    fun holdingTheBarFullFinishesTheQuest() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        val quest = Store.create("/system/quests", JsonObject(mapOf(
            "title" to JsonPrimitive("Sleep eight hours"), "description" to JsonPrimitive("Read from the watch."),
            "stat" to JsonPrimitive("vitality"), "verify_method" to JsonPrimitive("DATA"), "status" to JsonPrimitive("pending"),
            "reward_xp" to JsonPrimitive(20), "horizon" to JsonPrimitive("daily"), "date" to JsonPrimitive(Store.today()),
        )))
        val id = (quest["id"] as JsonPrimitive).content
        controller = compose.openSystemScreen("the quest did not load", onlyIfShown = true).controller
        compose.settle("the hold bar did not show") { compose.onAllNodes(hasText("Hold to finish")).fetchSemanticsNodes().isNotEmpty() }

        // Half-way through the hold nothing is sent; held the full 1.1 s, the bar is done and the quest completed.
        // The pane is clickable, so its text merges into it: the press lands on the bar's own label (the unmerged
        // node), on a screen tall enough that the now pane lies in view.
        compose.onNodeWithText("Hold to finish", useUnmergedTree = true).performTouchInput { down(center) }
        step(600)
        assertEquals("pending", status(id))
        compose.onNodeWithText("Done").assertDoesNotExist()
        step(800)
        // Under load the hold's job may lag the test clock: keep holding (a 30 s wall-clock deadline) until it is done.
        val deadline = System.currentTimeMillis() + 30_000
        while (compose.onAllNodes(hasText("Done")).fetchSemanticsNodes().isEmpty() && System.currentTimeMillis() < deadline) step(100)
        compose.onNodeWithText("Done").assertExists()
        compose.settle("the held quest was not completed") { status(id) == "completed" }
    }
}
