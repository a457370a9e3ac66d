package app.ui.screens3

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.dashboard.HomeViewModel
import app.dashboard.IntegrationViewModel2
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import global.tar.greatsage.settle
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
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
 * The settings' Voice page (drawVoicePicker) loads the voices and the choice from the stand-in (VoiceLoader,
 * GET /voice/voices); a pace picked there is what the page loads when it is opened again, so a voice picked then
 * is sent with that pace.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class SettingsVoicePageBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun choice(field: String) = Store.get("/voice", "voices")?.get(field)?.jsonPrimitive?.content

    private fun openVoicePage() {
        compose.onNodeWithText("Voice").performClick()
        compose.settle("the voice page lists the voices") { compose.onAllNodesWithText("Aoi").fetchSemanticsNodes().size == 2 }
    }

    @Test
    fun aPaceHoldsWhenThePageIsOpenedAgain() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .setContent { SettingsScreen(HomeViewModel(repo, SettingsRepository(context)), IntegrationViewModel2(repo, context)) }
        compose.mainClock.advanceTimeBy(1_000)
        openVoicePage()
        compose.onNodeWithText("Brisk").performSemanticsAction(SemanticsActions.OnClick)
        compose.settle("the pace is sent") { choice("speed") == "1.15" }

        compose.onNodeWithContentDescription("Back").performClick()
        compose.settle("the overview comes back") { compose.onAllNodesWithText("Aoi").fetchSemanticsNodes().isEmpty() }
        openVoicePage()
        // The second "Aoi" is the Japanese list's row.
        compose.onAllNodesWithText("Aoi")[1].performSemanticsAction(SemanticsActions.OnClick)
        compose.settle("the voice is sent") { choice("japanese") == "aoi" }
        assertEquals(listOf("daikenja", "1.15"), listOf(choice("english"), choice("speed")))
    }
}
