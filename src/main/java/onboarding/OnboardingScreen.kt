package onboarding

import androidx.compose.runtime.Composable

/**
 * The sign-in screen as the app root calls it (error message, sign-in action, loading flag):
 * hands on to global.tar.greatsage.ui.screens.OnboardingScreen, the screen itself.
 */
@Composable
fun OnboardingScreen(errorMessage: String?, onLogin: () -> Unit, isLoading: Boolean) {
    global.tar.greatsage.ui.screens.OnboardingScreen(onLogin = onLogin, isLoading = isLoading, errorMessage = errorMessage)
}
