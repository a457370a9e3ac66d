package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.auth.AuthStore
import app.dashboard.AssistantViewModel
import app.dashboard.DashboardViewModel
import app.dashboard.DashboardViewModel2
import app.dashboard.ExpenseViewModel
import app.dashboard.FocusViewModel
import app.dashboard.LibraryViewModel
import app.dashboard.MealPlanViewModel
import app.dashboard.NutritionViewModel
import app.dashboard.SageViewModel2
import app.dashboard.SageViewModel3
import app.dashboard.SleepViewModel
import app.dashboard.SystemViewModel
import app.dashboard.TaskViewModel
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.device.UsageStatsHelper
import kotlinx.coroutines.delay

// The signed-in root's session jobs (GreatSageApp's LaunchedEffect bodies that hand the device
// token to the repository and to the registered view models).

/** Signs the device out of the gate: the stored token and the verified flag go. */
private fun clearVerification(context: Context) {
    AuthStore.writeToken(context, null)
    context.getSharedPreferences("great_sage_secure", Context.MODE_PRIVATE).edit().remove("verified").apply()
}

/** Gives one registered view model the token; [load] also has it load its data. */
private fun handToken(viewModel: Any, token: String, load: Boolean) {
    when (viewModel) {
        is TaskViewModel -> { viewModel.authToken = token; if (load) viewModel.refresh() }
        is DashboardViewModel -> { viewModel.authToken = token; if (load) viewModel.refresh(false) }
        is NutritionViewModel -> { viewModel.authToken = token; if (load) viewModel.refreshDashboard(false) }
        is ExpenseViewModel -> { viewModel.authToken = token; if (load) viewModel.reload(false) }
        is MealPlanViewModel -> { viewModel.authToken = token; if (load) viewModel.refresh() }
        is FocusViewModel -> viewModel.authToken = token
        is DashboardViewModel2 -> viewModel.authToken = token
        is SleepViewModel -> viewModel.authToken = token
        is SageViewModel3 -> viewModel.authToken = token
        is SystemViewModel -> viewModel.authToken = token
        is AssistantViewModel -> viewModel.authToken = token
        is SageViewModel2 -> viewModel.authToken = token
        is LibraryViewModel -> viewModel.authToken = token
    }
}

/**
 * Cold start: a stored token that is no longer fresh is renewed first; when the server refuses it
 * the device goes back to the gate. Then the repository and every registered view model get the
 * token (the data screens load), the avatar is read again, and [tokenReady] opens the effects that
 * need a live token.
 */
suspend fun SessionSyncer(
    context: Context,
    repository: SageRepository,
    viewModels: List<Any>,
    isAuthenticated: MutableState<Boolean>,
    avatar: MutableState<String?>,
    tokenReady: MutableState<Boolean>,
) {
    if (!AuthStore.isTokenFresh(context) && AuthStore.hasDeviceToken(context)) {
        val renewed: Boolean? = AuthStore.verifyWithServer(context)
        if (renewed == null) {
            clearVerification(context)
            isAuthenticated.value = false
            return
        }
    }
    // With no token the effects behind tokenReady never start.
    val token = AuthStore.getDeviceToken(context) ?: return
    repository.setAuthToken(token)
    avatar.value = AuthStore.getUserAvatar(context)
    viewModels.forEach { handToken(it, token, true) }
    tokenReady.value = true
}

/**
 * While signed in: renews the token five minutes before it expires (every 55 minutes when the
 * expiry cannot be read, never sooner than 10 seconds), and hands the renewed token to the
 * repository and the view models. A refused renewal sends the device back to the gate.
 */
suspend fun PeriodicSessionSyncer(
    context: Context,
    repository: SageRepository,
    viewModels: List<Any>,
    isAuthenticated: MutableState<Boolean>,
    avatar: MutableState<String?>,
) {
    if (!isAuthenticated.value) return
    while (true) {
        val expiry = AuthStore.getDeviceToken(context)?.let { AuthStore.parseExpiryMillis(it) }
        val delayMs = if (expiry != null) maxOf(expiry - System.currentTimeMillis() - 300_000L, 10_000L) else 3_300_000L
        delay(delayMs)
        val renewed: Boolean? = AuthStore.verifyWithServer(context)
        if (renewed == null) {
            clearVerification(context)
            isAuthenticated.value = false
            return
        }
        val token = AuthStore.getDeviceToken(context) ?: continue
        repository.setAuthToken(token)
        avatar.value = AuthStore.getUserAvatar(context)
        viewModels.forEach { handToken(it, token, false) }
    }
}

/**
 * Once the token is live: reloads the app-usage figures every 20 minutes while the usage-access
 * permission is granted; a failed reload does not end the loop.
 */
suspend fun PeriodicCacheRefresher(context: Context, viewModel: SageViewModel2, tokenReady: MutableState<Boolean>) {
    if (!tokenReady.value) return
    while (true) {
        try {
            if (UsageStatsHelper.hasUsagePermission(context)) viewModel.refresh()
        } catch (e: Exception) {
        }
        delay(1_200_000)
    }
}
