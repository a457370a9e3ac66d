/*
 * Handles a tap on the voice input control. When input is disabled it does nothing. When already
 * listening it stops and transcribes. When microphone permission is granted it starts listening.
 * Otherwise it asks for the permission.
 */
package app.ui.forge;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.ui.components3.HapticShortcuts;
import app.ui.screens3.StateSetters2;
import app.voice.SpeechController;
import androidx.core.content.ContextCompat;

public final class RecordAudioPermissionAction implements kotlin.jvm.functions.Function0 {

    public final boolean disabled;

    public final boolean listening;

    public final Context context;

    public final androidx.activity.result.ActivityResultLauncher permissionLauncher;

    public final SpeechController speechController;

    public final MutableState state;

    public RecordAudioPermissionAction(boolean disabled, boolean listening, Context context, androidx.activity.result.ActivityResultLauncher permissionLauncher, SpeechController speechController, MutableState state) {
        this.disabled = disabled;
        this.listening = listening;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.speechController = speechController;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        if (!this.disabled) {
            SpeechController speechController = this.speechController;
            boolean listening = this.listening;
            if (listening) {
                speechController.stopAndTranscribe();
            } else if (ContextCompat.checkSelfPermission(this.context, "android.permission.RECORD_AUDIO") == 0) {
                MutableState mutableState = this.state;
                StateSetters2 stateSetters2 = new StateSetters2(mutableState, 19);
                if (speechController.start(stateSetters2)) {
                    HapticShortcuts.INSTANCE.getClass();
                    HapticShortcuts.wake();
                }
            } else {
                this.permissionLauncher.launch("android.permission.RECORD_AUDIO");
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
