package app.auth;

import app.ui.PartnerPanelContent;

import biometric.AuthResult;

import app.collections.Intrinsics;

import kotlin.jvm.functions.Function0;

/**
 * Callback that runs one function on success and another on error.
 */
public final class BiometricCallbackAdapter extends PartnerPanelContent {

    public final Function0 onSuccess;
    public final Function0 onError;

    public BiometricCallbackAdapter(Function0 onSuccess, Function0 onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    /**
     * Any error reported here runs onError; the message is checked for null but not passed on.
     */
    @Override
    public void onQueryChanged(CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        this.onError.invoke();
    }

    /**
     * Success runs onSuccess; the result is checked for null and then dropped.
     */
    @Override
    public void onWindowInsetsChanged(AuthResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.onSuccess.invoke();
    }
}
