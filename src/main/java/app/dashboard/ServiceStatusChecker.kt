/*
 * Verifies with the server through AuthStore, then stops loading and sets isVerified only for a
 * true result, so false and null both count as unverified.
 */
package app.dashboard

import android.content.Context
import app.auth.AuthStore

internal class ServiceStatusChecker(
    private val context: Context,
    private val viewModel: IntegrationViewModel,
) {
    suspend fun run() {
        val verified = AuthStore.verifyWithServer(context)
        viewModel.uiState.value = viewModel.uiState.value.copy(
            isLoading = false,
            isVerified = verified == true,
        )
    }
}
