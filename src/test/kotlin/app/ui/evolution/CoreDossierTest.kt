package app.ui.evolution

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToKey
import app.dashboard.DashboardViewModel2
import app.dashboard.EvolutionUiState
import global.tar.greatsage.data.SageRepository
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The Evolution page from the stand-in's /evolution: tapping the charisma band opens the dossier (CoreDossierSheet in
 * its modal sheet): the core's title, its last 30 days ("starts today": the stand-in sends no history), what feeds
 * it (nothing yet).
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class CoreDossierTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun tappingACoreOpensItsDossier() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val vm = DashboardViewModel2(SageRepository())
        vm.baseUrl = "https://api.service.example"
        vm.authToken = "h.p.s"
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
        compose.onNodeWithText("LAST 30 DAYS").assertDoesNotExist()

        // The page's list: the lazy list that holds the "charisma" item.
        val holdsCharisma = SemanticsMatcher("holds the charisma item") {
            (it.config.getOrNull(SemanticsProperties.IndexForKey)?.invoke("charisma") ?: -1) >= 0
        }
        compose.onNode(hasScrollToKeyAction() and holdsCharisma).performScrollToKey("charisma")
        compose.mainClock.advanceTimeBy(1_000)
        compose.onAllNodes(hasClickAction() and hasText("CHARISMA", substring = true)).onFirst().performClick()
        // The dossier's modal sheet comes up in its own window: frames and the main looper go on until it shows.
        val shown = System.currentTimeMillis() + 30_000
        while (compose.onAllNodesWithText("LAST 30 DAYS").fetchSemanticsNodes().isEmpty() && System.currentTimeMillis() < shown) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        compose.onNodeWithText("LAST 30 DAYS").assertExists()
        compose.onNodeWithText("starts today").assertExists()
        compose.onNodeWithText("WHAT FEEDS IT").assertExists()
        compose.onNodeWithText("Nothing reads into this one yet.").assertExists()
    }
}
