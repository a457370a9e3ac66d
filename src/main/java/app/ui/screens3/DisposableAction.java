/*
 * Disposal callback that calls stop on the captured SpeechController when its effect leaves the
 * composition; every mode value leads to that same stop call.
 */
package app.ui.screens3;

import androidx.compose.runtime.DisposableEffectResult;

import app.voice.SpeechController;

public final class DisposableAction implements DisposableEffectResult {
    public final int mode;
    public final SpeechController handle;

    public DisposableAction(SpeechController speechController, int i) {
        this.mode = i;
        this.handle = speechController;
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0:
                this.handle.stop();
                return;
            default:
                this.handle.stop();
                return;
        }
    }
}
