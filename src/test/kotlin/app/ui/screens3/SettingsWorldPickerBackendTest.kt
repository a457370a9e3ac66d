package app.ui.screens3

import android.content.Context
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.dashboard.HomeViewModel
import app.dashboard.IntegrationViewModel2
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import global.tar.greatsage.service.SageWallpaper
import global.tar.greatsage.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * The settings screen's Appearance page (SettingsSectionContent -> ComposeBlocks kind 5 -> ChatWorldPicker) shows
 * world tiles (LazyRowContent, QuestListItem): a tile of a wallpaper place, tapped, becomes the chat world, under the
 * key the chat backdrop looks its scene up by.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class SettingsWorldPickerBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun clearWorld() {
        SettingsRepository(context).updateChatWorld(null)
    }

    @Test
    fun aPlaceTileBecomesTheChatWorld() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val settings = SettingsRepository(context)
        settings.updateChatWorld(null)
        val home = HomeViewModel(repo, settings)
        val integrations = IntegrationViewModel2(repo, context)
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .setContent { SettingsScreen(home, integrations) }
        compose.mainClock.advanceTimeBy(1_000)
        compose.settle("the overview did not show its Appearance tile") {
            compose.onAllNodesWithText("Appearance").fetchSemanticsNodes().isNotEmpty()
        }

        compose.onNodeWithText("Appearance").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        shadowOf(Looper.getMainLooper()).idle()
        // The hand-driven clock must move for the page to open (waitUntil does not move it); settle stops as the
        // page's transition starts, so the clock moves on until it has ended before a tile of the page is clicked.
        compose.settle("the Appearance page did not open") {
            compose.onAllNodesWithText("Behind the chat").fetchSemanticsNodes().isNotEmpty()
        }
        compose.mainClock.advanceTimeBy(1_000)
        shadowOf(Looper.getMainLooper()).idle()

        // The chat picker comes first; its second place tile is labelled with the place's label.
        val place = SageWallpaper.scenes[1]
        compose.onAllNodesWithText(place.label).onFirst().performClick()
        compose.mainClock.advanceTimeBy(500)
        assertEquals(place.id, settings.settings.value.chatWorld)
        assertNotNull(SageWallpaper.scenes.firstOrNull { it.id == settings.settings.value.chatWorld })
    }
}
