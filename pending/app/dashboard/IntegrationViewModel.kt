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
}
