/*
 * Click handler for a screen button whose behaviour depends on which constructor built it,
 * recorded in mode. Mode 0 toggles voice capture: it either resets the input state or takes the
 * captured audio and launches SpeechResultHandler on the given scope to process it. Mode 1 checks
 * the current selection and, if it is complete, passes the form values to a six-argument callback.
 * Both modes first call onDisabled when the button is not enabled. The fields are shared by the
 * two modes and hold different kinds of state in each.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import text.search.StringUtils;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RecordButtonAction implements Function0 {
    public final boolean isRecording;
    public final MutableState category;
    public final MutableState otherText;
    public final MutableState busy;
    public final Function0 onStopped;
    public final boolean enabled;
    public final Function0 onDisabled;
    public final Object handler;
    public final MutableState uploading;
    public final Object scope;
    public final Function callback;
    /**
     * 0 selects the recording branch and 1 the submit branch. The casts in invoke expect the field
     * types set by the matching constructor.
     */
    public final int mode;

    public RecordButtonAction(boolean enabled, Function0 onDisabled, boolean isRecording, Function0 onStopped, MutableState busy, MutableState category, MutableState otherText, Function0 callback, CoroutineScope scope, MutableState uploading, Function2 handler) {
        this.mode = 0;
        this.enabled = enabled;
        this.onDisabled = onDisabled;
        this.isRecording = isRecording;
        this.onStopped = onStopped;
        this.busy = busy;
        this.category = category;
        this.otherText = otherText;
        this.callback = callback;
        this.scope = scope;
        this.uploading = uploading;
        this.handler = handler;
    }

    public RecordButtonAction(boolean enabled, Function0 onDisabled, boolean isRecording, Function0 onStopped, Function6 onLocationCheck, MutableState permissionDenied, MutableState capturedImageUri, MutableState captureError, MutableIntState imagePicker, MutableState imagePickerLauncher, MutableState galleryMessage) {
        // The same fields are reused here: callback holds a Function6, scope a MutableIntState,
        // and busy, uploading and handler hold Boolean states.
        this.mode = 1;
        this.enabled = enabled;
        this.onDisabled = onDisabled;
        this.isRecording = isRecording;
        this.onStopped = onStopped;
        this.callback = onLocationCheck;
        this.busy = permissionDenied;
        this.category = capturedImageUri;
        this.otherText = captureError;
        this.scope = imagePicker;
        this.uploading = imagePickerLauncher;
        this.handler = galleryMessage;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            case 0:
                if (!this.enabled) {
                    this.onDisabled.invoke();
                } else if (this.isRecording) {
                    // The callback returns the captured audio bytes, or null when there are none.
                    byte[] audio = (byte[])((Function0)this.callback).invoke();
                    // Only clips of more than 4000 bytes are processed, so a 4000-byte clip or a
                    // null result gets the retry message instead. uploading is set to true before
                    // the launch, so it is already set when the handler starts.
                    if (audio != null && audio.length > 4000) {
                        this.uploading.setValue(Boolean.TRUE);
                        BuildersKt.launch((CoroutineScope) this.scope, null, null, new SpeechResultHandler((Function2) this.handler, audio, this.uploading, this.category, this.busy, this.otherText, null), 3);
                    } else {
                        // In this mode busy holds a message string shown to the user, not a flag.
                        this.busy.setValue("Too short. Tap and say it again");
                        this.category.setValue("");
                    }
                } else {
                    // Starting a new recording clears the message, the category and the free text
                    // before calling onStopped.
                    this.busy.setValue((Object)null);
                    this.category.setValue("");
                    this.otherText.setValue((Object)null);
                    this.onStopped.invoke();
                }

                return Unit.INSTANCE;
            default:
                if (!this.enabled) {
                    // Submission is allowed when the busy flag is false, or whenever isRecording
                    // is set.
                    this.onDisabled.invoke();
                } else if (!((Boolean)this.busy.getValue()).booleanValue() || this.isRecording) {
                    // With "other" selected, the free-text field must not be blank.
                    if (!Intrinsics.areEqual((String)this.category.getValue(), "other") || !StringsKt.isBlank((String)this.otherText.getValue())) {
                        // The callback receives the category, the int state, the three Boolean
                        // flags in field order and the note. For example, free text "  late  "
                        // gives the note "late", and whitespace-only text gives null.
                        String category = (String)this.category.getValue();
                        int mode = ((MutableIntState)this.scope).getIntValue();
                        boolean enabled = ((Boolean)this.busy.getValue()).booleanValue();
                        boolean onDisabled = ((Boolean)this.uploading.getValue()).booleanValue();
                        boolean isRecording = ((Boolean)((MutableState)this.handler).getValue()).booleanValue();
                        String trimmed = StringUtils.trim((String)this.otherText.getValue()).toString();
                        String note = StringsKt.isBlank(trimmed) ? null : trimmed;
                        ((Function6)this.callback).invoke(category, mode, enabled, onDisabled, isRecording, note);
                    }
                } else {
                    // Reached when the busy flag is true and not recording.
                    this.onStopped.invoke();
                }

                return Unit.INSTANCE;
        }
    }
}
