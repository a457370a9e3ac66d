package app.ui.components3

import android.os.Looper
import androidx.activity.ComponentActivity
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
 * The chat's Icarus debt, snowball and pledge cards (ToolCardView -> IcarusCardView -> DebtsCard / DebtCard /
 * SnowballGlanceCard / PledgeCard) draw the compiled card bodies (`DebtsCard`, `DebtCard`,
 * `SnowballGlanceCardContent`, `PledgeCardContent`) inside their CardShell.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class IcarusCardBodiesTest {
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

    private fun debt(name: String, current: Int, paid: Double, status: String? = null) = buildJsonObject {
        put("name", JsonPrimitive(name)); put("current", JsonPrimitive(current)); put("paid_pct", JsonPrimitive(paid))
        if (status != null) put("status", JsonPrimitive(status))
    }

    @Test
    fun theDebtsCardListsTheActiveDebtsUnderWhatIsStillOwed() {
        show(buildJsonObject {
            put("kind", JsonPrimitive("icarus_debts"))
            put("summary", buildJsonObject {
                put("net_usd", JsonPrimitive(700)); put("progress_percent", JsonPrimitive(30)); put("gross_usd", JsonPrimitive(1000))
                put("debt_count", JsonPrimitive(2))
            })
            put("debts", JsonArray(listOf(debt("Car loan", 500, 40.0), debt("Old card", 200, 10.0, "closed"), debt("Phone", 200, 0.0, "active"))))
        })
        compose.onNodeWithText("\$700").assertExists()
        compose.onNodeWithText("still owed · 30% cleared").assertExists()
        compose.onNodeWithText("2 ACTIVE").assertExists()
        compose.onNodeWithText("Car loan").assertExists()
        compose.onNodeWithText("Phone").assertExists()
        compose.onNodeWithText("Old card").assertDoesNotExist()
    }

    @Test
    fun theDebtCardShowsWhatIsLeftOfTheTotal() {
        show(buildJsonObject {
            put("kind", JsonPrimitive("icarus_debt")); put("name", JsonPrimitive("Car loan")); put("status", JsonPrimitive("active"))
            put("current", JsonPrimitive(600)); put("original", JsonPrimitive(1000)); put("paid_pct", JsonPrimitive(40))
        })
        compose.onNodeWithText("ACTIVE").assertExists()
        compose.onNodeWithText("Car loan").assertExists()
        compose.onNodeWithText("\$600.00").assertExists()
        compose.onNodeWithText("left of \$1,000.00").assertExists()
        compose.onNodeWithText("40% paid").assertExists()
    }

    @Test
    fun theSnowballCardShowsThePhaseAndTheDaysLeft() {
        show(buildJsonObject {
            put("kind", JsonPrimitive("icarus_snowball")); put("phase", JsonPrimitive(2)); put("phase_name", JsonPrimitive("Build"))
            put("you_are_here", JsonPrimitive("Paying the car")); put("days_left", JsonPrimitive(12))
            put("siren", JsonPrimitive(5000)); put("apartment", JsonPrimitive(2500)); put("book", JsonPrimitive(100))
        })
        compose.onNodeWithText("Phase 2 · Build").assertExists()
        compose.onNodeWithText("Paying the car").assertExists()
        compose.onNodeWithText("12 DAYS").assertExists()
        compose.onNodeWithText("SIREN").assertExists()
        compose.onNodeWithText("\$5,000").assertExists()
    }

    @Test
    fun thePledgeCardShowsWhatIsStillToGiveByBucket() {
        show(buildJsonObject {
            put("kind", JsonPrimitive("icarus_pledge")); put("given_ytd", JsonPrimitive(900))
            put("tithe_owed", JsonPrimitive(120)); put("sparrow_owed", JsonPrimitive(30))
            put("open", JsonArray(listOf(buildJsonObject {
                put("bucket", JsonPrimitive("grey_sparrow")); put("period", JsonPrimitive("2026-03")); put("amount", JsonPrimitive(30))
            })))
        })
        compose.onNodeWithText("\$900 GIVEN THIS YEAR").assertExists()
        compose.onNodeWithText("\$150.00").assertExists()
        compose.onNodeWithText("still to give").assertExists()
        compose.onNodeWithText("Grey Sparrow · March 2026").assertExists()
        compose.onNodeWithText("Tithe still to give").assertDoesNotExist()
    }

    @Test
    fun thePledgeMonthCardRoundsACompanysShareToTheNearestPercent() {
        show(buildJsonObject {
            put("kind", JsonPrimitive("icarus_pledge")); put("mode", JsonPrimitive("month")); put("period", JsonPrimitive("2026-03"))
            put("companies", JsonArray(listOf(buildJsonObject {
                put("name", JsonPrimitive("Acme")); put("share", JsonPrimitive(0.29))
            })))
        })
        compose.onNodeWithText("Acme").assertExists()
        compose.onNodeWithText("29% yours", substring = true).assertExists()
    }
}
