package app.ui.components3

import androidx.activity.ComponentActivity
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The chat's quest board tool card (ToolCardView -> renderQuestsCard) where a quest leaves its horizon out: it is
 * counted among the day's quests (its default, "daily"), not among the week's and the bounties.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class QuestsCardDefaultsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun frame() {
        compose.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show(card: JsonObject) {
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { ToolCardView(card, Modifier) }
        repeat(20) { frame() }
    }

    private fun quest(title: String, horizon: String?) = buildJsonObject {
        put("title", JsonPrimitive(title)); put("xp", JsonPrimitive(20))
        if (horizon != null) put("horizon", JsonPrimitive(horizon))
    }

    @Test
    fun aQuestWithNoHorizonIsOneOfTheDays() {
        show(buildJsonObject {
            put("kind", JsonPrimitive("quests"))
            put("items", JsonArray(listOf(quest("Walk the river", null), quest("Read a chapter", "daily"), quest("Ship it", "week"))))
        })
        compose.onNodeWithText(" of 2 cleared").assertExists()
        compose.onNodeWithText("+40 XP still on the board").assertExists()
        compose.onNodeWithText("THIS WEEK AND BOUNTIES").assertExists()
    }
}
