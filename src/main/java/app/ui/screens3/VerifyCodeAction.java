package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import Y7.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * The email form's verify button. Used by VoiceEnrollContent's code row, beside the send button of
 * EvolutionActions kind 3: it marks the form busy, clears the status line and runs EmailVerifier for the
 * pending address and the typed code off the main thread; the verifier publishes the address list or the
 * error, and the form is free again when it ends.
 */
public final class VerifyCodeAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState sending;
    public final MutableState statusMessage;
    public final Context context;
    public final s_2 httpClient;
    public final MutableState pendingEmail;
    public final MutableState codeInput;
    public final MutableState emails;
    public final MutableState codeSent;

    public VerifyCodeAction(CoroutineScope scope, MutableState sending, MutableState statusMessage, Context context, s_2 httpClient, MutableState pendingEmail, MutableState codeInput, MutableState emails, MutableState codeSent) {
        this.scope = scope;
        this.sending = sending;
        this.statusMessage = statusMessage;
        this.context = context;
        this.httpClient = httpClient;
        this.pendingEmail = pendingEmail;
        this.codeInput = codeInput;
        this.emails = emails;
        this.codeSent = codeSent;
    }

    @Override
    public final Object invoke() {
        this.sending.setValue(Boolean.TRUE);
        this.statusMessage.setValue(null);
        EmailVerifier verifier = new EmailVerifier(this.context, this.httpClient.okHttpClient(), this.pendingEmail, this.codeInput, this.emails, this.codeSent, this.statusMessage, null);
        Job job = BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, verifier);
        MutableState busy = this.sending;
        job.invokeOnCompletion(cause -> {
            busy.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
