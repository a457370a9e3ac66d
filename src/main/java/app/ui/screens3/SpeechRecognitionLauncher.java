/*
 * Starts a free-form speech recognition session when the boolean in $tts$delegate is true and a
 * recognizer is present. create builds a fresh instance over the same captured states and the new
 * continuation, and invoke chains create with invokeSuspend. invokeSuspend does all its work in
 * one pass with no suspension point. It first empties the $voices$delegate text, zeroes the level
 * and sets the try-again flag. It then installs a SpeechRecognitionListener that shares those
 * states and the view model, and starts listening.
 */
package app.ui.screens3;

import android.content.Intent;
import android.speech.SpeechRecognizer;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import java.util.Locale;

import app.dashboard.SageChatViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SpeechRecognitionLauncher extends SuspendLambda implements Function2 {
    public final SpeechRecognizer $recognizer;
    public final MutableState $tts$delegate;
    public final MutableState $voices$delegate;
    public final MutableFloatState $level$delegate;
    public final MutableState $voiceTryAgain$delegate;
    public final SageChatViewModel owner;
    public final MutableState tts;

    public SpeechRecognitionLauncher(SpeechRecognizer speechRecognizer, MutableState mutableState, MutableState mutableState2, MutableFloatState mutableFloatState, MutableState mutableState3, SageChatViewModel sageChatViewModel, MutableState mutableState4, Continuation continuation) {
        // Arity 2 matches the Function2 shape of the receiver plus continuation.
        super(2, continuation);
        this.$recognizer = speechRecognizer;
        this.$tts$delegate = mutableState;
        this.$voices$delegate = mutableState2;
        this.$level$delegate = mutableFloatState;
        this.$voiceTryAgain$delegate = mutableState3;
        this.owner = sageChatViewModel;
        this.tts = mutableState4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every launch gets its own instance, so one run's state machine is never reused by the
        // next.
        return new SpeechRecognitionLauncher(this.$recognizer, this.$tts$delegate, this.$voices$delegate, this.$level$delegate, this.$voiceTryAgain$delegate, this.owner, this.tts, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SpeechRecognitionLauncher) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SpeechRecognizer speechRecognizer;
        MutableState mutableState;
        Intent externalIntent;
        // Rethrows if the result it resumes with is a failure; on this single, first resume it is
        // Unit.
        ResultKt.throwOnFailure(obj);
        MutableState mutableState2 = this.$tts$delegate;
        ProvidableCompositionLocal providableCompositionLocal = ChatComponents.LocalAvatarVisible;
        // Both conditions must hold; otherwise the coroutine returns Unit without touching any
        // state.
        if (((Boolean) mutableState2.getValue()).booleanValue() && (speechRecognizer = this.$recognizer) != null) {
            // Resetting the text and level before the listener is attached means results shown
            // afterwards come only from this session.
            this.$voices$delegate.setValue("");
            this.$level$delegate.setFloatValue(0.0f);
            mutableState = this.$voiceTryAgain$delegate;
            ChatComponents.setStateValue(mutableState, true);
            externalIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            // free_form is the platform's free-form language model value, suited to open dictation
            // rather than short web queries.
            externalIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            // The recognizer reads this extra as an IETF language tag string.
            externalIntent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault().toLanguageTag());
            // Asks the recognizer for interim hypotheses, which arrive at the listener before the
            // final result.
            externalIntent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
            // The listener is attached before startListening so no early callback is missed.
            speechRecognizer.setRecognitionListener(new SpeechRecognitionListener(mutableState, this.$level$delegate, this.$voices$delegate, this.$tts$delegate, this.owner, this.tts));
            // SpeechRecognizer methods must be called from the application's main thread.
            speechRecognizer.startListening(externalIntent);
        }
        return Unit.INSTANCE;
    }
}
