package app.ui.evolution

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToKey
import app.dashboard.DashboardViewModel2
import app.dashboard.EvolutionUiState
import global.tar.greatsage.settle
import global.tar.greatsage.data.SageRepository
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Store
import stubs.server.StubServer

/**
 * The Evolution page's trait dials (the page's "traits-" items, read by EvolutionV2Kt under key and label)
 * name the quest stats the stand-in's /evolution lists: a dial's label opens its trait's line.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class EvolutionTraitDialsBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aQuestStatsDialIsLabelledAndOpensItsLine() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.put("/system/quest-templates", "focus-1", Json.parseToJsonElement(
            """{"stat":"focus","title":"One hour of deep work","difficulty":1,"verify_method":"manual","reward_xp":10}""").jsonObject)
        try {
            val vm = DashboardViewModel2(SageRepository())
            vm.baseUrl = "https://api.service.example"
            vm.authToken = "h.p.s"
            @Suppress("UNCHECKED_CAST")
            val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
            val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
            System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
            // The page's scenes animate without end: the clock is driven by hand.
            compose.mainClock.autoAdvance = false
            Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
                .setContent { modifiers.DashboardRoute(vm) }
            val end = System.currentTimeMillis() + 30_000
            while ((vm.stateFlow.value as EvolutionUiState).sheet == null && System.currentTimeMillis() < end) {
                compose.mainClock.advanceTimeByFrame()
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            compose.mainClock.advanceTimeBy(2_000)
            // The token travels in the Authorization header, never in the request target.
            val targets = seen.filter { it.startsWith("/evolution") }
            assertTrue(targets.toString(), targets.isNotEmpty() && targets.none { "token=" in it })

            // The stand-in names no realm: the traits stand in one group.
            val holdsTraits = SemanticsMatcher("holds the traits") {
                (it.config.getOrNull(SemanticsProperties.IndexForKey)?.invoke("traits-") ?: -1) >= 0
            }
            compose.onNode(hasScrollToKeyAction() and holdsTraits).performScrollToKey("traits-")
            compose.mainClock.advanceTimeBy(1_000)
            compose.onNodeWithText("focus").performClick()
            compose.settle("the trait's line did not open") {
                compose.onAllNodesWithText("focus \u00b7 F").fetchSemanticsNodes().isNotEmpty()
            }
        } finally {
            Store.delete("/system/quest-templates", "focus-1")
        }
    }
}
