package app.ui.screens3

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.dashboard.HomeViewModel
import app.dashboard.IntegrationViewModel2
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import app.code.ui.PixelCanvas
import app.scene3.GlassState
import app.scene3.averageLuminance
import global.tar.greatsage.settle
import org.junit.Assert.assertEquals
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The settings screen as the router shows it (SettingsScreen with the home and integrations view models) goes through
 * the body (SettingsContent2, SettingsContent, SettingsSectionContent): a tile of the overview (LazyListBuilder4) opens
 * its page, the controls page shows its FEATURES rows (ComposeLambda's controls page, SettingsRowsContent, with the
 * app lock's "Lock after" chips), back returns to the overview, and the language page shows its LANGUAGE section with
 * the chosen language.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theOverviewOpensTheFirstCommitPages() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val home = HomeViewModel(repo, SettingsRepository(context))
        val integrations = IntegrationViewModel2(repo, context)
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .setContent { SettingsScreen(home, integrations) }
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("FEATURES").assertDoesNotExist()

        // The controls page's rows ask for a FragmentActivity (the app lock's biometric prompt), as MainActivity is.
        compose.onNodeWithText("Controls").performClick()
        compose.settle("the controls page opens") { compose.onAllNodesWithText("FEATURES").fetchSemanticsNodes().isNotEmpty() }
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Sound & haptics").assertExists()
        // App Lock is on by default: its "Lock after" chips carry their labels (SettingsItemText).
        compose.onNodeWithText("Lock after").assertExists()
        compose.onNodeWithText("15m").assertExists()

        compose.onNodeWithContentDescription("Back").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        compose.settle("the overview comes back") { compose.onAllNodesWithText("FEATURES").fetchSemanticsNodes().isEmpty() }

        compose.onNodeWithText("Language").performClick()
        compose.settle("the language page opens") { compose.onAllNodesWithText("LANGUAGE").fetchSemanticsNodes().isNotEmpty() }
        compose.mainClock.advanceTimeBy(1_000)
        compose.onAllNodesWithText("English").onFirst().assertExists()
    }

    /**
     * The screen hosts the settings scene (SettingsContent2 -> SceneHost -> app.scene2.SettingsScreen) and overview list
     * (settingsRoot -> LazyListBuilder4): the overview shows the profile tile (ComposeSheetLambda kind 1, "Master"
     * over the account fallback); the scene host's glass state takes the average luminance of the frame drawn, which
     * matches the whole house (216 wide) on the overview and the Controls tile zoomed in (108 wide, selected 4) once
     * the Controls tile (ScreenLambda4 kind 16) opens that page, not another tile.
     */
    @Test
    fun theSceneZoomsOnTheTileOpened() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val home = HomeViewModel(repo, SettingsRepository(context))
        val integrations = IntegrationViewModel2(repo, context)
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContent { SettingsScreen(home, integrations) }
        compose.mainClock.advanceTimeBy(1_000)
        val content = activity.findViewById<android.view.View>(android.R.id.content)

        // The frame the scene draws at the given width for the given page, as the host's diorama sizes and samples it.
        fun expected(width: Int, selected: Int): Float {
            val height = (width.toFloat() * content.height / content.width).roundToInt().coerceIn(40, 640)
            val frame = PixelCanvas(width, height, 2)
            val now = java.time.LocalTime.now()
            app.scene2.SettingsScreen().apply { this.selected = selected }
                .render(frame, 3.2, now.hour + now.minute / 60.0, null)
            return averageLuminance(frame.pixels, 7)
        }
        fun shown(): Float = (app.chart.SceneHost.activeScenes.last() as GlassState).luminanceThreshold.floatValue

        compose.onNodeWithText("Master").assertExists()
        compose.onNodeWithText("Sage account").assertExists()
        assertEquals(expected(216, -1), shown(), 0.01f)

        compose.onNodeWithText("Controls").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("FEATURES").assertExists()
        val zoomed = shown()
        assertEquals(expected(108, 4), zoomed, 0.01f)
        assertTrue("the Language tile would look alike", abs(expected(108, 2) - zoomed) > 0.01f)
    }
}
