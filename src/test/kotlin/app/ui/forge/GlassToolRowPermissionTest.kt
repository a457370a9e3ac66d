package app.ui.forge

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import global.tar.greatsage.data.code.CodePart
import global.tar.greatsage.data.code.CodePermission
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The forge room's tool row (ForgeRoom -> MessageListContent -> ForgeGlassKt.GlassToolRow) with a permission asked
 * about its call: its three answers are PermissionAction kinds 0, 1 and 2, handing "once", "always" and "reject"
 * with the permission to the room's reply.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class GlassToolRowPermissionTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun frame() {
        compose.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theAnswersReachTheReplyWithThePermission() {
        val part = CodePart("prt_1", "msg_1", "ses_1", "tool", "", JsonObject(mapOf(
            "tool" to JsonPrimitive("bash"), "callID" to JsonPrimitive("call_1"),
        )))
        val permission = CodePermission("per_1", "ses_1", "bash", listOf("rm -rf build"), "call_1")
        val replies = mutableListOf<Pair<CodePermission, String>>()
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ForgeGlassKt.GlassToolRow(part, permission, { p, r -> replies += p to r }, {})
        }
        repeat(5) { frame() }
        compose.onNodeWithText("bash: rm -rf build").assertExists()
        for (label in listOf("Allow once", "Always", "Reject")) {
            compose.onNodeWithText(label).performSemanticsAction(SemanticsActions.OnClick)
            frame()
        }
        assertEquals(listOf(permission to "once", permission to "always", permission to "reject"), replies)
    }
}
