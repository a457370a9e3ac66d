/*
 * Handles a tap on the recorder as a small state machine driven by a phase string. Without
 * microphone permission it requests RECORD_AUDIO. In the ready or repeat phase it starts the
 * recorder, and in the two recording phases it stops it and hands the audio to a coroutine. Free
 * speech goes to RecordingUploader and a repeat attempt goes to RepeatJudgeTask. Both are launched
 * in the captured scope with the same state holders, so they can move the phase on and post
 * messages.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.dashboard.FreeFix;
import app.dashboard.FreeTurn;
import app.dashboard.KaiwaPreset;
import app.dashboard.SystemViewModel;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;
import app.voice.VoiceRecorder;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


public final class RecordingActions implements Function0 {
    public final int variant;
    public final Context context;
    public final SystemViewModel viewModel;
    public final MutableState permissionOrStatus;
    public final MutableState phaseOrError;
    public final SnapshotStateList entries;
    public final SnapshotStateMap entryMap;
    /**
     * The fields named with "Or" can hold different types per variant. The constructor here stores
     * the permission launcher, the VoiceRecorder, the CoroutineScope and the KaiwaPreset in them.
     */
    public final Object launcherOrCache;
    public final Object recorderOrSet;
    public final MutableState messageState;
    public final MutableState turnState;
    public final MutableState progressState;
    public final MutableState historyState;
    public final MutableState currentState;
    public final MutableState scoreState;
    public final MutableState resultState;
    public final Object scopeOrState;
    public final Object presetOrState;

    public RecordingActions(ActivityResultLauncher permissionLauncher, VoiceRecorder voiceRecorder, Context context, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, SystemViewModel viewModel, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, SnapshotStateList snapshotStateList, KaiwaPreset kaiwaPreset, SnapshotStateMap snapshotStateMap, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9) {
        this.variant = 0;
        this.launcherOrCache = permissionLauncher;
        this.recorderOrSet = voiceRecorder;
        this.context = context;
        this.scopeOrState = coroutineScope;
        this.permissionOrStatus = mutableState;
        this.phaseOrError = mutableState2;
        this.messageState = mutableState3;
        this.viewModel = viewModel;
        this.turnState = mutableState4;
        this.progressState = mutableState5;
        this.historyState = mutableState6;
        this.entries = snapshotStateList;
        this.presetOrState = kaiwaPreset;
        this.entryMap = snapshotStateMap;
        this.currentState = mutableState7;
        this.scoreState = mutableState8;
        this.resultState = mutableState9;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Permission is checked first: while it is false, a tap only launches the request
                // and leaves the phase untouched.
                if (!((Boolean) this.permissionOrStatus.getValue()).booleanValue()) {
                    ((ActivityResultLauncher) this.launcherOrCache).launch("android.permission.RECORD_AUDIO");
                    return Unit.INSTANCE;
                }
                MutableState phase = this.phaseOrError;
                String phaseValue = (String) phase.getValue();
                VoiceRecorder recorder = (VoiceRecorder) this.recorderOrSet;
                // "repeat" and "ready" start a recording, the two recording phases stop it
                boolean stopRecording;
                // Switching on hashCode and then confirming with equals picks the action. Any
                // other phase, such as hearing or judging, or a hash match with a different
                // string, returns without doing anything.
                switch (phaseValue.hashCode()) {
                    case -934531685:
                        if (!phaseValue.equals("repeat")) {
                            return Unit.INSTANCE;
                        }
                        stopRecording = false;
                        break;
                    case 108386723:
                        if (!phaseValue.equals("ready")) {
                            return Unit.INSTANCE;
                        }
                        stopRecording = false;
                        break;
                    case 141605111:
                        if (!phaseValue.equals("recording-repeat")) {
                            return Unit.INSTANCE;
                        }
                        stopRecording = true;
                        break;
                    case 993558001:
                        if (!phaseValue.equals("recording")) {
                            return Unit.INSTANCE;
                        }
                        stopRecording = true;
                        break;
                    default:
                        return Unit.INSTANCE;
                }
                if (!stopRecording) {
                    this.messageState.setValue(null);
                    // The message is cleared before starting. If startListening fails, the phase
                    // stays as it was and only the failure message is set.
                    if (recorder.startListening()) {
                        // The phase is re-read to keep the mode: repeat becomes recording-repeat
                        // and ready becomes recording, so the stop branch knows which task to
                        // launch.
                        phase.setValue(Intrinsics.areEqual((String) phase.getValue(), "repeat") ? "recording-repeat" : "recording");
                        HapticPlayer.INSTANCE.perform(this.context, AnalyticsEvent.Wake);
                    } else {
                        this.messageState.setValue("Mic failed. Try again.");
                    }
                    return Unit.INSTANCE;
                }
                // Whether this was a repeat attempt decides both which task is launched and which
                // phase a short clip falls back to.
                boolean zAreEqual = Intrinsics.areEqual((String) phase.getValue(), "recording-repeat");
                byte[] bArrStopAndGetWav = recorder.stopAndGetWav();
                // Null audio, or audio of 4000 bytes or fewer, counts as too short: the phase
                // falls back to repeat or ready and a hint is shown. A 6000-byte clip passes.
                if (bArrStopAndGetWav != null && bArrStopAndGetWav.length > 4000) {
                    CoroutineScope scope = (CoroutineScope) this.scopeOrState;
                    if (!zAreEqual) {
                        phase.setValue("hearing");
                        // The phase moves to hearing before the launch, so a second tap during the
                        // upload matches no case and is ignored.
                        BuildersKt.launch(scope, null, null, new RecordingUploader(this.viewModel, bArrStopAndGetWav, this.messageState, phase, this.turnState, this.progressState, scope, this.historyState, this.entries, (KaiwaPreset) this.presetOrState, this.entryMap, this.context, this.currentState, this.scoreState, this.resultState, null), 3);
                        return Unit.INSTANCE;
                    }
                    // A repeat needs the current turn's fix to judge against. Without a turn or a
                    // fix, the recording is dropped and the phase stays recording-repeat.
                    FreeTurn freeTurn = (FreeTurn) this.currentState.getValue();
                    if (freeTurn != null) {
                        FreeFix freeFix = freeTurn.fix;
                        if (freeFix != null) {
                            phase.setValue("judging");
                            BuildersKt.launch(scope, null, null, new RepeatJudgeTask(this.viewModel, bArrStopAndGetWav, freeFix, this.entries, this.entryMap, this.context, this.currentState, this.messageState, phase, this.turnState, this.scoreState, this.progressState, this.resultState, null), 3);
                        }
                    }
                    return Unit.INSTANCE;
                }
                phase.setValue(zAreEqual ? "repeat" : "ready");
                this.messageState.setValue("Too short. Tap, speak, tap again.");
                return Unit.INSTANCE;
            // Variant 1 (the daily lesson's reload) is in RecordingActionsUnbuiltKinds.java, outside the build.
        }
        return Unit.INSTANCE;
    }
}
