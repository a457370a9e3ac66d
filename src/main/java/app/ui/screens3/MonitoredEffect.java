/*
 * Disposable-effect result that destroys the SpeechRecognizer it holds when the effect leaves
 * composition. The variant only records which factory method made it.
 */
package app.ui.screens3;

import android.speech.SpeechRecognizer;

import androidx.compose.runtime.DisposableEffectResult;

public final class MonitoredEffect implements DisposableEffectResult {
    public final int variant;
    public final SpeechRecognizer sr;

    public MonitoredEffect(SpeechRecognizer speechRecognizer, int i) {
        this.variant = i;
        this.sr = speechRecognizer;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        // The three branches are identical, so variant has no effect on disposal.
        switch (this.variant) {
            case 0:
                SpeechRecognizer speechRecognizer = this.sr;
                // A null recognizer is accepted and disposal then does nothing.
                if (speechRecognizer != null) {
                    speechRecognizer.destroy();
                }
                break;
            case 1:
                SpeechRecognizer speechRecognizer2 = this.sr;
                if (speechRecognizer2 != null) {
                    speechRecognizer2.destroy();
                }
                break;
            default:
                SpeechRecognizer speechRecognizer3 = this.sr;
                if (speechRecognizer3 != null) {
                    speechRecognizer3.destroy();
                }
                break;
        }
    }
}
