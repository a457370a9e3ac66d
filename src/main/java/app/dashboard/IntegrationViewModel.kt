package app.dashboard

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import auth.standin.GoogleSignInStandIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The sign-in gate's view model: its state drives the onboarding screen (loading, error) and the
 * welcome screen (verified). Sign-in asks Google Sign-In for a server auth code and exchanges it
 * for the device token (AuthVerifyJob); a returning device is re-checked by
 * ConnectionRefreshEffect.
 */
class IntegrationViewModel(application: Application) : AndroidViewModel(application) {
    val uiState = MutableStateFlow(OnboardingUiState(null, false, false))

    fun signIn(context: Context) {
        // The error of an earlier attempt is cleared while the new one runs.
        uiState.value = OnboardingUiState(null, true, uiState.value.isVerified)
        viewModelScope.launch {
            val code = GoogleSignInStandIn.requestServerAuthCode(context)
            AuthVerifyJob(context, this@IntegrationViewModel, code).run()
        }
    }

    /** Exchanges a sign-in code handed in by a deep link for the device token (AuthVerifyJob). */
    fun verify(context: Context, code: String) {
        viewModelScope.launch { AuthVerifyJob(context, this@IntegrationViewModel, code).run() }
    }

    /** Re-checks a stored device token with the server (ServiceStatusChecker). */
    fun recheck(context: Context) {
        viewModelScope.launch { ServiceStatusChecker(context, this@IntegrationViewModel).run() }
    }
}
