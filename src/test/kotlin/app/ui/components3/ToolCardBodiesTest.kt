package app.ui.components3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import global.tar.greatsage.advanceUntil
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
 * The chat's health-day and mail-list tool cards (ToolCardView -> HealthDayCard / MailListCard) draw the
 * compiled card bodies (`HealthDayCardContent`; `ToolCardsContent` kind 0) inside their Shell.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class ToolCardBodiesTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun show(card: JsonObject) {
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ToolCardView(card, Modifier) }
        repeat(20) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theHealthDayCardShowsCaloriesAndWaterRingsAndTheMacros() {
        show(buildJsonObject {
            put("kind", JsonPrimitive("health_day")); put("meals", JsonPrimitive(3))
            put("kcal", JsonPrimitive(1500)); put("kcalTarget", JsonPrimitive(2000))
            put("water", JsonPrimitive(1500)); put("waterTarget", JsonPrimitive(2500))
            put("protein", JsonPrimitive(80)); put("proteinTarget", JsonPrimitive(120))
        })
        compose.onNodeWithText("3 MEALS").assertExists()
        // The figures in the rings count up from 0.
        compose.advanceUntil("the calories counted up") { compose.onAllNodesWithText("1500").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("of 2000 kcal").assertExists()
        compose.onNodeWithText("1.5L").assertExists()
        compose.onNodeWithText("of 2.5L").assertExists()
        compose.onNodeWithText("PROTEIN").assertExists()
        compose.onNodeWithText("80g").assertExists()
    }

    @Test
    fun theMailListCardCountsTheUnreadAndWhatIsNotShown() {
        val mail = { from: String, subject: String -> buildJsonObject {
            put("from", JsonPrimitive(from)); put("subject", JsonPrimitive(subject))
        } }
        show(buildJsonObject {
            put("kind", JsonPrimitive("mail_list")); put("unread", JsonPrimitive(2)); put("count", JsonPrimitive(5))
            put("items", JsonArray(listOf(mail("Ana", "Invoice"), mail("Ben", "Lunch"))))
        })
        compose.onNodeWithText("GMAIL · INBOX").assertExists()
        compose.onNodeWithText("2 UNREAD").assertExists()
        compose.onNodeWithText("Invoice").assertExists()
        compose.onNodeWithText("Lunch").assertExists()
        compose.onNodeWithText("+3 more").assertExists()
    }

    @Test
    fun aContactCardWhoseRelationshipHistoryHoldsAnObjectStillShowsTheName() {
        show(buildJsonObject {
            put("kind", JsonPrimitive("contact")); put("name", JsonPrimitive("Mira Vale"))
            put("relationshipHistory", JsonArray(listOf(buildJsonObject { put("at", JsonPrimitive("2026-03-01")) })))
        })
        compose.onNodeWithText("Mira Vale").assertExists()
    }
}
