/*
 * Adapts an androidx biometric authentication callback to two no-argument functions, one run on
 * success and one on error.
 */
package app.auth;

import androidx.biometric.BiometricPrompt;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback that runs one function on success and another on error.
 */
public final class BiometricCallbackAdapter extends BiometricPrompt.AuthenticationCallback {

    public final Function0 onSuccess;
    public final Function0 onError;

    public BiometricCallbackAdapter(Function0 onSuccess, Function0 onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        this.onError.invoke();
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.onSuccess.invoke();
    }
}
