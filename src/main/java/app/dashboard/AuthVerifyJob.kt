/*
 * Redeems a code through AuthStore and reports the outcome in the view model's uiState: success
 * first persists a verified flag, then marks the state verified; any exception stops loading and
 * shows its message.
 */
package app.dashboard

import android.content.Context

import app.auth.AuthStore
import app.auth.authenticate

class AuthVerifyJob(
    private val context: Context,
    private val authRepo: IntegrationViewModel,
    private val code: String
) {
    suspend fun run() {
        val state = authRepo.uiState
        try {
            val user = AuthStore.authenticate(context, code)
            context.getSharedPreferences("great_sage_secure", 0).edit().putBoolean("verified", true).apply()
            state.value = state.value.copy(isLoading = false, isVerified = true)
        } catch (e: Exception) {
            // A null exception message falls back to the fixed text.
            state.value = state.value.copy(
                isLoading = false,
                errorMessage = e.message ?: "Authentication failed"
            )
        }
    }
}
