package global.tar.greatsage.ui.viewmodel

/**
 * UI State for Onboarding/Setup.
 */
data class OnboardingUiState(
    val isLoading: Boolean = false,
    val isVerified: Boolean = false,
    val errorMessage: String? = null
)
