package app.ui.forge

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import global.tar.greatsage.data.code.CodePart
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The forge room's tool rows (ForgeRoom -> MessageListContent -> ForgeGlassKt.GlassToolRow) name each call by
 * ToolDisplay: the tool's look (forTool) and its verb for the call's status (statusLabel): a running bash is
 * "Running", a completed read "Read", a completed grep "Searched".
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class GlassToolRowLookTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun toolPart(id: String, tool: String, status: String, title: String) =
        CodePart(id, "msg_1", "ses_1", "tool", "", JsonObject(mapOf(
            "tool" to JsonPrimitive(tool), "callID" to JsonPrimitive("call_$id"),
            "state" to JsonObject(mapOf("status" to JsonPrimitive(status), "title" to JsonPrimitive(title))),
        )))

    @Test
    fun eachCallIsNamedByItsVerbForItsStatus() {
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            Column {
                ForgeGlassKt.GlassToolRow(toolPart("1", "bash", "running", "gradle test"), null, { _, _ -> }, {})
                ForgeGlassKt.GlassToolRow(toolPart("2", "read", "completed", "Ledger.kt"), null, { _, _ -> }, {})
                ForgeGlassKt.GlassToolRow(toolPart("3", "grep", "completed", "totals"), null, { _, _ -> }, {})
            }
        }
        repeat(5) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        compose.onNodeWithText("Running").assertExists()
        compose.onNodeWithText("Read").assertExists()
        compose.onNodeWithText("Searched").assertExists()
        compose.onNodeWithText("gradle test").assertExists()
    }
}
