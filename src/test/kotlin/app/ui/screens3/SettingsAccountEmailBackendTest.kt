package app.ui.screens3

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.dashboard.HomeViewModel
import app.dashboard.IntegrationViewModel
import app.dashboard.IntegrationViewModel2
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Signing in with the device's Google account (IntegrationViewModel.signIn -> the sign-in stand-in's code ->
 * GoogleSignInExchange) keeps the token's email claim as the signed-in user's address, which the settings overview's
 * profile tile (ComposeSheetLambda kind 1) shows under "Master".
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class SettingsAccountEmailBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun signOut() = AuthStore.writeToken(ApplicationProvider.getApplicationContext(), null)

    @Test
    fun theSignedInAddressShowsUnderMaster() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(AccountManager.get(context)).addAccount(Account("ada.sample@mail.example", "com.google"))
        val gate = IntegrationViewModel(context as android.app.Application)
        gate.signIn(context)
        awaitIdle { gate.uiState.value.isVerified || gate.uiState.value.errorMessage != null }
        assertTrue(gate.uiState.value.isVerified)
        assertEquals("ada.sample@mail.example", AuthStore.getUserEmail(context))

        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .setContent { SettingsScreen(HomeViewModel(repo, SettingsRepository(context)), IntegrationViewModel2(repo, context)) }
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Master").assertExists()
        compose.onNodeWithText("ada.sample@mail.example").assertExists()
    }
}
