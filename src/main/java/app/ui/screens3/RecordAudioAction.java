/*
 * Click handler for the record button that moves a string state in recordState through "ready",
 * "recording" and "judging". Without microphone permission it only requests it. In "ready" it
 * starts the recorder. In "recording" it stops the recorder and either reports a too-short clip or
 * sets "judging" and starts a ProofSubmitJob coroutine with the captured states, which that job
 * receives for updating. Messages for the user go into messageState as KaiwaVerdict values.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import androidx.activity.result.ActivityResultLauncher;
import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.dashboard.KaiwaLine;
import app.dashboard.KaiwaVerdict;
import app.dashboard.SystemViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;
import app.voice.VoiceRecorder;
import kotlin.jvm.internal.Intrinsics;

public final class RecordAudioAction implements Function0 {
    public final KaiwaLine $judgeRepository;
    public final ActivityResultLauncher $permissionLauncher;
    public final VoiceRecorder $recorder;
    public final Context $appContext;
    public final CoroutineScope $scope;
    public final MutableState $permissionGranted;
    /**
     * Holds "ready", "recording" or "judging"; only the first two are acted on here.
     */
    public final MutableState $recordState;
    /**
     * null clears the message, and a KaiwaVerdict carries the text to show.
     */
    public final MutableState $messageState;
    public final SystemViewModel $viewModel;
    public final SnapshotStateMap $scoreMap;
    public final SnapshotStateList $historyList;
    public final MutableState $resultState;
    public final MutableState $tierState;
    public final MutableState $holdingsState;
    public final MutableState $skillState;
    public final MutableState $loadingState;

    public RecordAudioAction(KaiwaLine kaiwaLine, ActivityResultLauncher permissionLauncher, VoiceRecorder voiceRecorder, Context context, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, SystemViewModel systemViewModel, SnapshotStateMap snapshotStateMap, SnapshotStateList snapshotStateList, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        $judgeRepository = kaiwaLine;
        $permissionLauncher = permissionLauncher;
        $recorder = voiceRecorder;
        $appContext = context;
        $scope = coroutineScope;
        $permissionGranted = mutableState;
        $recordState = mutableState2;
        $messageState = mutableState3;
        $viewModel = systemViewModel;
        $scoreMap = snapshotStateMap;
        $historyList = snapshotStateList;
        $resultState = mutableState4;
        $tierState = mutableState5;
        $holdingsState = mutableState6;
        $skillState = mutableState7;
        $loadingState = mutableState8;
    }

    @Override
    public final Object invoke() {
        // Without permission the tap only launches the request; the recording state is left alone,
        // and the next tap checks again.
        if (!((Boolean) $permissionGranted.getValue()).booleanValue()) {
            $permissionLauncher.launch("android.permission.RECORD_AUDIO");
        } else {
            String str = (String) $recordState.getValue();
            if (Intrinsics.areEqual(str, "ready")) {
                // Clears any earlier message before a new attempt.
                $messageState.setValue(null);
                // If startListening returns false, the state stays "ready" and a retry message is
                // shown.
                if ($recorder.startListening()) {
                    $recordState.setValue("recording");
                    // The haptic plays only after recording has actually started.
                    HapticPlayer.INSTANCE.perform($appContext, AnalyticsEvent.Wake);
                } else {
                    $messageState.setValue(new KaiwaVerdict("", "Mic failed. Try again.", EmptyList.INSTANCE, false));
                }
            } else if (Intrinsics.areEqual(str, "recording")) {
                byte[] stopAndGetWav = $recorder.stopAndGetWav();
                // A null clip, or one of 4000 bytes or fewer, counts as too short and goes back to
                // "ready" without submitting.
                if (stopAndGetWav == null || stopAndGetWav.length <= 4000) {
                    $recordState.setValue("ready");
                    $messageState.setValue(new KaiwaVerdict("", "Too short. Tap, speak, tap again.", EmptyList.INSTANCE, false));
                } else {
                    // Setting "judging" before launching makes further taps fall through while the
                    // job runs.
                    $recordState.setValue("judging");
                    BuildersKt.launch($scope, null, null, new ProofSubmitJob($judgeRepository, $viewModel, stopAndGetWav, $scoreMap, $appContext, $historyList, $scope, $messageState, $recordState, $resultState, $tierState, $holdingsState, $skillState, $loadingState, null), 3);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
