package global.tar.greatsage.auth

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * The app-lock check: the system biometric prompt "Unlock Great Sage", passed with a weak
 * biometric or the device PIN, pattern or password (the same prompt app.auth.BiometricPromptCompat
 * builds by hand).
 */
object BiometricLockManager {

    /**
     * Shows the prompt over [activity]. A successful check runs [onSuccess]; any error the prompt
     * reports (cancelled, locked out, no hardware ...) runs [onError]. A single rejected finger or
     * face is no error: the prompt stays up for another try.
     */
    fun authenticate(
        activity: FragmentActivity,
        onSuccess: () -> Unit,
        onError: () -> Unit,
    ) {
        // Results arrive on the main executor, so both callbacks run on the main thread.
        val executor = ContextCompat.getMainExecutor(activity)
        val prompt = BiometricPrompt(activity, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                onSuccess()
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                onError()
            }
        })
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Unlock Great Sage")
            .setSubtitle("Use fingerprint, face, or device PIN")
            // Device credential is allowed, so the prompt has no negative button.
            .setAllowedAuthenticators(
                BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL
            )
            .setConfirmationRequired(true)
            .build()
        prompt.authenticate(info)
    }
}
