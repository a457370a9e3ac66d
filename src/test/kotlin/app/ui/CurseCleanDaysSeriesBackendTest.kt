package app.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.dashboard.SageViewModel3
import global.tar.greatsage.awaitIdle
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Store
import stubs.server.StubServer

/**
 * The curse screen's isle card embeds the Atlas series CURSE (AtlasEmbed("CURSE", days 90)), which the stand-in answered
 * "no market data": it now gives the share of the tracked days with no relapse, day by day, so the card shows the
 * series' name and today's share with its change.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class CurseCleanDaysSeriesBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun noon(daysAgo: Long) = JsonPrimitive(LocalDate.now().minusDays(daysAgo).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toString())

    @Test
    fun theIsleCardShowsTheShareOfCleanDays() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        // Tracked for four days (three ago to today) with a relapse yesterday: 100, 100, 66.67, then 75 % today.
        Store.put("/curse/meta", "tracking", JsonObject(mapOf("startedAt" to noon(3))))
        Store.create("/curse/relapse", JsonObject(mapOf("loggedAt" to noon(1))))

        val vm = SageViewModel3().apply { authToken = "a.b.c" }
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { curseScreen(vm) }
        awaitIdle {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("Curse clean days").fetchSemanticsNodes().isNotEmpty()
        }
        assertTrue("the series' name shows", compose.onAllNodesWithText("Curse clean days").fetchSemanticsNodes().isNotEmpty())
        assertTrue("today's share and its change show",
            compose.onAllNodesWithText("75.00 %  (+12.5%)").fetchSemanticsNodes().isNotEmpty())
    }
}
