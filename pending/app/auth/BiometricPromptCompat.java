/*
 * Shows a system biometric prompt from an activity and turns its outcome into two plain callbacks.
 * authenticate stores the main executor and a BiometricCallbackAdapter in an activity-scoped
 * PromptViewModel, then finds or adds a headless PromptFragment under a fixed tag and gives it the
 * prompt settings. The fragment's own view model then drives the prompt. Its showing flag blocks a
 * second prompt while one is up, and it lazily creates and keeps the cancellation signal and the
 * platform callback so later calls reuse them. Failures before the prompt starts are only logged;
 * an exception during the platform call is reported back through the fragment as an error.
 */
package app.auth;

import executors.DefaultExecutor;

import dispatch.CallbackExecutor;

import support.SessionHolder;

import fragmentkit.FragmentHost;
import fragmentkit.FragmentStack;
import fragmentkit.HostActivity;
import fragmentkit.Transaction;

import app.compose.util.StringListBuilder;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.Executor;

import biometric.AuthenticatorsApi;
import biometric.CallbackApi;
import biometric.CancellationApi;
import biometric.ConfirmationApi;
import biometric.NegativeButtonListener;
import biometric.PromptApi;
import biometric.PromptFragment;
import biometric.PromptViewModel;
import biometric.ViewModelCallback;

import app.collections.ClassReferences;

import kotlin.jvm.functions.Function0;

import coil.TaggedDispatcher;

import prompts.PromptSettings;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the system {@link BiometricPrompt} for the app and reports the result via callbacks.
 */
public final class BiometricPromptCompat {

    /**
     * Shared instance; authenticate is static, so no member state lives here.
     */
    public static final BiometricPromptCompat INSTANCE = new BiometricPromptCompat();

    /**
     * Shows the system biometric prompt and delivers the result via callbacks.
     *
     * @param activity The host activity.
     * @param onSuccess Called when authentication succeeds.
     * @param onError Called when authentication reports an error.
     */
    public static void authenticate(HostActivity activity, Function0 onSuccess, Function0 onError) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Executor executor = activity.getMainExecutor();
        Intrinsics.checkNotNullExpressionValue(executor, "getMainExecutor(...)");

        BiometricCallbackAdapter callback =
                new BiometricCallbackAdapter(onSuccess, onError);

        FragmentHost manager = (FragmentHost) activity.fragments.host;
        // The view model comes from a SessionHolder over the activity, keyed by the
        // PromptViewModel class. It receives the executor and the callback before any fragment is
        // looked up or added, so they are already in place when the prompt starts.
        PromptViewModel viewModel = (PromptViewModel) new SessionHolder(activity).get(ClassReferences.kotlinClass(PromptViewModel.class));
        viewModel.executor = executor;
        viewModel.callback = callback;

        // --- Build prompt info ---
        if (TextUtils.isEmpty("Unlock Great Sage")) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        TextUtils.isEmpty(null);
        if (!TextUtils.isEmpty(null)) {
            throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
        }
        PromptSettings promptInfo = new PromptSettings(14);

        // Reuse the prompt fragment if one is already attached.
        FragmentStack fm = manager.fragmentManager;

        // Without a fragment manager there is nowhere to attach the prompt fragment, so the call
        // only logs and returns, and neither onSuccess nor onError ever runs.
        if (fm == null) {
            Log.e("BiometricPromptCompat",
                    "Unable to start authentication. Client fragment manager was null.");
            return;
        }
        // Committing a fragment after the host's state has been saved is not allowed, so this case
        // also returns without calling either callback.
        if (fm.isStateSaved()) {
            Log.e("BiometricPromptCompat",
                    "Unable to start authentication. Called after onSaveInstanceState().");
            return;
        }

        // Looking up by the fixed tag reuses a fragment left from an earlier call, so repeated
        // calls share that fragment's view model and its showing flag.
        PromptFragment fragment =
                (PromptFragment) fm.findByTag("androidx.biometric.BiometricFragment");
        if (fragment == null) {
            fragment = new PromptFragment();
            Transaction transaction = new Transaction(fm);
            transaction.add(0, fragment, "androidx.biometric.BiometricFragment");
            // runPending(true) executes the pending add right away, so the new fragment is
            // attached and can report its activity and context to the checks below instead of
            // waiting for a later frame.
            transaction.commit(true, true);
            fm.runPending(true);
            fm.forcePostponed();
        }

        if (fragment.getActivity() == null) {
            Log.e("BiometricFragment",
                    "Not launching prompt. Client activity was null.");
            return;
        }

        {
            PromptViewModel vm = fragment.viewModel;
            // The settings must be on the fragment's view model before the builder reads them
            // below; when promptInfo is null, the title, subtitle and authenticator value fall
            // back to null, null and 0.
            vm.promptInfo = promptInfo;
            vm.getClass();
        }

        // A prompt already on screen wins: a second call returns here and its own callbacks never
        // fire, although the activity view model's executor and callback were already overwritten
        // above.
        if (fragment.viewModel.promptShowing) {
            return;
        }
        if (fragment.getContext() == null) {
            Log.w("BiometricFragment", "Not showing biometric prompt. Context is null.");
            return;
        }
        {
            PromptViewModel vm2 = fragment.viewModel;
            // Both flags are raised before the platform call, so a call that arrives while this
            // one is still running stops at the promptShowing check above.
            vm2.promptShowing = true;
            vm2.awaitingResult = true;
        }
        fragment.preparePrompt();

        android.hardware.biometrics.BiometricPrompt.Builder builder = PromptApi.createBuilder(fragment.requireContext().getApplicationContext());
        PromptSettings promptInfo2 = fragment.viewModel.promptInfo;
        String str = null;
        // Title and subtitle are fixed strings, set on the builder only when the fragment's view
        // model holds prompt settings.
        String str2 = promptInfo2 != null ? "Unlock Great Sage" : null;
        String str3 = promptInfo2 != null ? "Use fingerprint, face, or device PIN" : null;

        fragment.viewModel.getClass();
        if (str2 != null) {
            PromptApi.setTitle(builder, str2);
        }
        if (str3 != null) {
            PromptApi.setSubtitle(builder, str3);
        }
        PromptSettings promptInfo3 = fragment.viewModel.promptInfo;
        CharSequence charSequence = "";
        if (promptInfo3 != null) {
            str = "";
        }
        if (!TextUtils.isEmpty(str)) {
            Executor executor2 = fragment.viewModel.executor;
            if (executor2 == null) {
                executor2 = new DefaultExecutor();
            }
            PromptViewModel buttonHolder = fragment.viewModel;
            if (buttonHolder.negativeButtonListener == null) {
                buttonHolder.negativeButtonListener = new NegativeButtonListener(buttonHolder);
            }
            PromptApi.setNegativeButton(builder, str, executor2, buttonHolder.negativeButtonListener);
        }
        PromptSettings promptInfo4 = fragment.viewModel.promptInfo;
        // Confirmation is always required, and the allowed authenticators come from a fixed mask,
        // or 0 when no settings are present.
        ConfirmationApi.setConfirmationRequired(builder, true);
        AuthenticatorsApi.setAllowedAuthenticators(builder, fragment.viewModel.promptInfo != null ? 33023 : 0);
        final android.hardware.biometrics.BiometricPrompt prompt = PromptApi.build(builder);
        Context context = fragment.getContext();
        fragment.viewModel.getClass();

        PromptViewModel holder = fragment.viewModel;
        // The cancellation signal is created once and kept in the view model's holder, so a reused
        // fragment hands the same signal to the platform, and anything cancelling through that
        // holder reaches this prompt.
        TaggedDispatcher cancel = holder.cancellationHolder;
        if (cancel == null) {
            holder.cancellationHolder = new TaggedDispatcher(12, false);
            cancel = holder.cancellationHolder;
        }
        if ((CancellationSignal) cancel.value == null) {
            cancel.value = CancellationApi.createSignal();
        }
        CancellationSignal cancellationSignal = (CancellationSignal) cancel.value;

        CallbackExecutor options = new CallbackExecutor();
        PromptViewModel callbackOwner = fragment.viewModel;
        // The platform callback is built once around a ViewModelCallback for the fragment's view
        // model and then cached, so later prompts from the same fragment reuse one callback
        // object.
        StringListBuilder auth = callbackOwner.callbackHolder;
        if (auth == null) {
            auth = new StringListBuilder(new ViewModelCallback(callbackOwner));
            callbackOwner.callbackHolder = auth;
        }
        if ((android.hardware.biometrics.BiometricPrompt.AuthenticationCallback) auth.cached == null) {
            auth.cached = CallbackApi.createCallback((ViewModelCallback) auth.source);
        }
        android.hardware.biometrics.BiometricPrompt.AuthenticationCallback authCallback = (android.hardware.biometrics.BiometricPrompt.AuthenticationCallback) auth.cached;

        try {
            // The platform call delivers callbacks through a fresh CallbackExecutor rather than
            // the main executor stored on the view model.
            PromptApi.authenticate(prompt, cancellationSignal, options, authCallback);
        } catch (NullPointerException e) {
            Log.e("BiometricFragment", "Got NPE while authenticating with biometric prompt.", e);
            if (context != null) {
                charSequence = context.getString(2131820605);
            }
            fragment.sendError(1, (CharSequence) charSequence);
        }
    }
}
