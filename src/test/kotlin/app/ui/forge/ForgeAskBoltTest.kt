package app.ui.forge

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import global.tar.greatsage.data.code.CodePermission
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import app.music.capture

/**
 * The forge room's ask for a permission not shown beside its tool row (ForgeRoomContent -> ForgeAsk): a risky
 * pattern draws the flashing bolt (LivingIconDrawer 22, whose outline goes through the alpha mask ColorRuleFunction
 * kind 4) beside the warning, and the ask's answers reach the reply.
 */
@Config(qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ForgeAskBoltTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun frame() {
        compose.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aRiskyAskDrawsItsBoltAndTakesItsAnswer() {
        val permission = CodePermission("per_2", "ses_1", "bash", listOf("sudo rm -rf /tmp/build"), "call_9")
        val replies = mutableListOf<Pair<CodePermission, String>>()
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ForgeAsk(permission) { p, r -> replies += p to r }
        }
        // The window drawn at frames across the bolt's flash (a dot of its outline goes through the mask each time).
        repeat(6) {
            repeat(5) { frame() }
            capture(activity.window.decorView, "forge-ask")
        }
        compose.onNodeWithText("This one destroys something. Read it first.").assertExists()
        compose.onNodeWithText("Reject").performSemanticsAction(SemanticsActions.OnClick)
        frame()
        assertEquals(listOf(permission to "reject"), replies)
    }
}
