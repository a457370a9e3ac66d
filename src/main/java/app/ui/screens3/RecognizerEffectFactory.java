/*
 * Function for a DisposableEffect that returns a MonitoredEffect wrapping the recognizer captured
 * at construction. That result destroys the recognizer when the effect is disposed.
 */
package app.ui.screens3;

import android.speech.SpeechRecognizer;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecognizerEffectFactory implements Function1 {
    public final int variant;
    public final SpeechRecognizer sr;

    /**
     * Checks that the scope is not null and returns an effect tagged variant 0.
     */
    final Object firstEffect(SpeechRecognizer speechRecognizer, DisposableEffectScope disposableEffectScope) {
        Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
        return new MonitoredEffect(speechRecognizer, 0);
    }

    /**
     * Checks that the scope is not null and returns an effect tagged variant 1.
     */
    final Object secondEffect(SpeechRecognizer speechRecognizer, DisposableEffectScope disposableEffectScope) {
        Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
        return new MonitoredEffect(speechRecognizer, 1);
    }

    public RecognizerEffectFactory(SpeechRecognizer speechRecognizer, int i) {
        this.variant = i;
        this.sr = speechRecognizer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variant 0 goes to firstEffect; 1 and every other value go to secondEffect.
        switch (this.variant) {
            case 0:
                return firstEffect(this.sr, (DisposableEffectScope) obj);
            case 1:
                return secondEffect(this.sr, (DisposableEffectScope) obj);
            default:
                return secondEffect(this.sr, (DisposableEffectScope) obj);
        }
    }
}
