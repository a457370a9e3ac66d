package app.ui.screens3

import android.content.Context
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.dashboard.HomeViewModel
import app.dashboard.IntegrationViewModel2
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import global.tar.greatsage.settle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Account page's ACCOUNT section ends with "Sign Out": it empties the stores the root's gate reads
 * (PreferencesCleaner) and starts the activity again, which opens at the gate.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class SettingsSignOutTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun signOutLeavesTheGateClosed() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.writeToken(context, "a.b.c")
        context.getSharedPreferences("nexus_auth", 0).edit().putString("user_email", "master@sage.example").commit()
        context.getSharedPreferences("great_sage_secure", 0).edit().putBoolean("verified", true).commit()
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity.get().setContent { SettingsScreen(HomeViewModel(repo, SettingsRepository(context)), IntegrationViewModel2(repo, context)) }
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Account").performClick()
        compose.settle("the account page opens") { compose.onAllNodesWithText("Sign Out").fetchSemanticsNodes().isNotEmpty() }
        compose.mainClock.advanceTimeBy(1_000)
        val shown = activity.get()
        compose.onNodeWithText("Sign Out").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotSame("the activity starts again", shown, activity.get())
        assertNull(AuthStore.getDeviceToken(context))
        assertFalse(context.getSharedPreferences("great_sage_secure", 0).getBoolean("verified", false))
        activity.pause().stop().destroy()
    }
}
