package app.ui.screens3

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.dashboard.HomeViewModel
import app.dashboard.IntegrationViewModel2
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import global.tar.greatsage.settle
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The settings overview's first item (LazyListBuilder4's, key -550831794) is SceneContentLambda2 kind 1, built with
 * the same (kind, spacing): the page header ("Sage's house · Great Sage 大賢者", "Settings") over the spacing.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class SettingsOverviewHeaderTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theOverviewOpensWithItsPageHeader() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .setContent { SettingsScreen(HomeViewModel(repo, SettingsRepository(context)), IntegrationViewModel2(repo, context)) }
        compose.mainClock.advanceTimeBy(1_000)
        compose.settle("the overview's header shows") {
            compose.onAllNodesWithText("Sage's house \u00b7 Great Sage \u5927\u8ce2\u8005").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
