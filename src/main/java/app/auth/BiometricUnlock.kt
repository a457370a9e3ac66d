package app.auth

import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * The app lock's unlock: the system biometric prompt titled "Unlock Great Sage", which accepts a
 * weak biometric or the device credential (PIN, pattern, password). Success runs [onSuccess], an
 * error (cancel included) runs [onError]; a rejected attempt leaves the prompt up. Results arrive
 * on the main thread. (BiometricPromptCompat holds the same call with the library's internals
 * inlined.)
 */
object BiometricUnlock {
    @JvmStatic
    fun authenticate(activity: FragmentActivity, onSuccess: () -> Unit, onError: () -> Unit) {
        // Callback: success runs onSuccess, any error runs onError.
        val callback = BiometricCallbackAdapter(onSuccess, onError)
        val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle("Unlock Great Sage")
                .setAllowedAuthenticators(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
                .build()
        )
    }
}
