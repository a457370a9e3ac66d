package app.ui.evolution

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToKey
import app.dashboard.DashboardViewModel2
import app.dashboard.EvolutionUiState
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
import androidx.compose.ui.test.onAllNodesWithText
import global.tar.greatsage.settle

/**
 * The Evolution page's skill tree from the stand-in's stored trees: the page's "tree-" item shows tree card
 * (EvoCardContent: the header counting tiers, the box of nodes SkillTreeBoxContent lays out in one row); tapping a
 * node opens its panel (tier, and the way to the next tier in the skill's unit).
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class SkillTreeTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun tree(json: String) = Json.parseToJsonElement(json).jsonObject

    @Test
    fun tappingANodeOpensItsWayToTheNextTier() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.put("/evolution/trees", "deadlift", tree("""{"id":"deadlift","tree":"Iron","name":"Deadlift","does":"Pull from the floor.",
            "unit":"kg","value":175,"tier":2,"tiers":[100,150,250,400,600],"next":250,"paths":[]}"""))
        Store.put("/evolution/trees", "snatch", tree("""{"id":"snatch","tree":"Iron","name":"Snatch","does":"Floor to overhead.",
            "unit":"kg","value":0,"tier":0,"tiers":[40,60,80,100,120],"next":40,"locked":"Needs Deadlift II.","paths":[]}"""))
        try {
            val vm = DashboardViewModel2(SageRepository())
            vm.baseUrl = "https://api.service.example"
            vm.authToken = "h.p.s"
            // The page's scenes and the tree's connectors animate without end: the clock is driven by hand.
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

            val holdsTree = SemanticsMatcher("holds the Iron tree") {
                (it.config.getOrNull(SemanticsProperties.IndexForKey)?.invoke("tree-Iron") ?: -1) >= 0
            }
            compose.onNode(hasScrollToKeyAction() and holdsTree).performScrollToKey("tree-Iron")
            compose.mainClock.advanceTimeBy(1_000)
            compose.onNodeWithText("2 of 10 tiers").assertExists()
            compose.onNodeWithText("Snatch").assertExists()
            compose.onNodeWithText("tier 2 of 5").assertDoesNotExist()

            compose.onNodeWithText("Deadlift").performClick()
            // The node's modal sheet comes up in its own window: the clock and the looper go on until it shows.
            compose.settle { compose.onAllNodesWithText("tier 2 of 5").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("tier 2 of 5").assertExists()
            compose.onNodeWithText("175 of 250 kg to III").assertExists()
        } finally {
            Store.clear("/evolution/trees")
        }
    }
}
