/*
 * Handles two kinds of results, and the constructor decides which. Built with a coding exercise,
 * it takes a run result and a message, stops the running indicator, routes output and error text
 * into the output states, records a passing answer and plays an error haptic on failure. Built
 * with camera and stretch state, it takes pose frames with an elapsed time, checks the current
 * stretch's pose test, adds capped hold time to that stretch's progress, asks for a photo once the
 * hold passes ten seconds while none is stored, and when the target is met calls a helper on the
 * stretch index and vibrates. Both modes share the fields, which mean different things in each.
 */
package app.ui.screens3;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.dashboard.CodeRunResult;
import app.dashboard.CodingExerciseUi;
import app.mobility.CameraCaptureCallback;
import app.mobility.MobilityRoomKt;
import app.mobility.Stretch;
import androidx.camera.core.ImageCapture;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;

import java.util.List;
import java.util.concurrent.Executor;

public final class RunResultHandler implements Function2 {
    /**
     * 0 for the coding constructor, 1 for the stretch constructor; invoke treats every value other
     * than 0 as the stretch mode.
     */
    public final int classId;
    /**
     * Focused mission state in coding mode; in stretch mode it holds the MutableIntState index of
     * the current stretch.
     */
    public final MutableState $focusMissionId;
    /**
     * A MutableState holding the focused module in coding mode, the ImageCapture in stretch mode.
     */
    public final Object $focusModuleId;
    public final Context $this_CodingTab;
    /**
     * The CodingExerciseUi whose id is recorded on a pass, or the SnapshotStateList of per-stretch
     * hold times.
     */
    public final Object $this_with;
    /**
     * Running flag in coding mode, set false on each result; the latest frame list in stretch
     * mode.
     */
    public final MutableState $running;
    /**
     * Error or status text in coding mode; whether the current frames match the pose in stretch
     * mode.
     */
    public final MutableState $output;
    /**
     * Normal output text in coding mode; the captured Bitmap in stretch mode, which stays null
     * until one is stored.
     */
    public final MutableState $runOk;

    public RunResultHandler(Context context, CodingExerciseUi codingExerciseUi, MutableState running, MutableState output, MutableState runOk, MutableState focusModuleId, MutableState focusMissionId) {
        this.classId = 0;
        this.$this_CodingTab = context;
        this.$this_with = codingExerciseUi;
        this.$running = running;
        this.$output = output;
        this.$runOk = runOk;
        this.$focusModuleId = focusModuleId;
        this.$focusMissionId = focusMissionId;
    }

    public RunResultHandler(SnapshotStateList progress, ImageCapture camera, Context context, MutableState frames, MutableIntState stretchIndex, MutableState matched, MutableState capturedFrame) {
        this.classId = 1;
        this.$this_with = progress;
        this.$focusModuleId = camera;
        this.$this_CodingTab = context;
        this.$running = frames;
        this.$focusMissionId = stretchIndex;
        this.$output = matched;
        this.$runOk = capturedFrame;
    }

    @Override // Function2
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0: {
                CodeRunResult codeRunResult = (CodeRunResult) first;
                String message = (String) second;
                // Cleared before any branch so the run indicator stops whether or not a result is
                // present.
                this.$running.setValue(Boolean.FALSE);
                Context context = this.$this_CodingTab;
                // For a null result, the message goes to the output state, or "Run failed" when
                // the message is also null.
                if (codeRunResult == null) {
                    HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Error);
                    MutableState outputState = this.$output;
                    if (message == null) {
                        message = "Run failed";
                    }
                    outputState.setValue(message);
                } else {
                    boolean passed = codeRunResult.passed;
                    String output = codeRunResult.output;
                    String error = codeRunResult.error;
                    // With no error text, the normal output goes to runOk and blank output shows
                    // as "(no output)"; with error text, the error goes to output and a blank
                    // output is stored as null.
                    if (error == null || StringsKt.isBlank(error)) {
                        MutableState runOkState = this.$runOk;
                        if (StringsKt.isBlank(output)) {
                            output = "(no output)";
                        }
                        runOkState.setValue(output);
                    } else {
                        this.$output.setValue(error);
                        MutableState runOkState = this.$runOk;
                        if (StringsKt.isBlank(output)) {
                            output = null;
                        }
                        runOkState.setValue(output);
                    }
                    // A pass records the answer with "PASS" and plays no haptic; a timeout
                    // replaces any error text already shown, so an error "x" with timedOut true
                    // ends as "Time limit (5s)".
                    if (passed) {
                        String exerciseId = ((CodingExerciseUi) this.$this_with).id;
                        MutableState focusModuleId = (MutableState) this.$focusModuleId;
                        MutableState focusMissionId = this.$focusMissionId;
                        CodingSessionKt.recordAnswer(context, focusModuleId, focusMissionId, exerciseId, "PASS", true);
                    } else if (codeRunResult.timedOut) {
                        HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Error);
                        this.$output.setValue("Time limit (5s)");
                    } else {
                        HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Error);
                    }
                }
                return unit;
            }
            default: {
                List frames = (List) first;
                // Unboxing throws if the elapsed value is null.
                long elapsed = (Long) second;
                Intrinsics.checkNotNullParameter(frames, "f");
                // Frames are stored before the index check, so they keep updating even after the
                // last stretch.
                this.$running.setValue(frames);
                MutableIntState stretchIndex = (MutableIntState) this.$focusMissionId;
                int index = stretchIndex.getIntValue();
                List stretches = MobilityRoomKt.getPoses();
                // Once the index reaches the pose count, nothing past this point runs.
                if (index < stretches.size()) {
                    Stretch stretch = (Stretch) stretches.get(stretchIndex.getIntValue());
                    Boolean matched = (Boolean) stretch.inPose.invoke(frames);
                    this.$output.setValue(matched);
                    // Progress grows only on a true match; frames outside the pose leave hold time
                    // as it was.
                    if ((Boolean) this.$output.getValue()) {
                        int currentIndex = stretchIndex.getIntValue();
                        int readIndex = stretchIndex.getIntValue();
                        SnapshotStateList progress = (SnapshotStateList) this.$this_with;
                        int held = ((Number) progress.get(readIndex)).intValue();
                        // The long is truncated to int before the cap; for example, held 9900 with
                        // elapsed 400 gives 9900 + 250 = 10150.
                        int step = (int) elapsed;
                        // each frame adds at most 250 ms of hold time
                        progress.set(currentIndex, held + (step > 250 ? 250 : step));
                        Bitmap captured = (Bitmap) this.$runOk.getValue();
                        Context context = this.$this_CodingTab;
                        // A photo is requested only while no bitmap is stored and hold time is
                        // above 10000; in the 10150 example this check passes on that frame.
                        if (captured == null && ((Number) progress.get(stretchIndex.getIntValue())).intValue() > 10000) {
                            Executor mainExecutor = context.getMainExecutor();
                            CameraCaptureCallback callback = new CameraCaptureCallback(this.$runOk, 0);
                            ((ImageCapture) this.$focusModuleId).takePicture(mainExecutor, callback);
                        }
                        // The target is stretch.seconds times 1000: a 30-second stretch needs
                        // 30000, which at the 250 cap takes at least 120 matching calls.
                        if (((Number) progress.get(stretchIndex.getIntValue())).intValue() >= stretch.seconds * 1000) {
                            com.google.mediapipe.tasks.components.containers.a_2.s(stretchIndex, 1);
                            // Waveform timings alternate off and on: no delay, 40 on, 70 off, 40
                            // on; repeat index -1 plays the pattern once.
                            try {
                                // A null manager or a null default vibrator skips the pulse
                                // without error.
                                VibratorManager systemService = context.getSystemService(VibratorManager.class);
                                if (systemService != null) {
                                    Vibrator defaultVibrator = systemService.getDefaultVibrator();
                                    if (defaultVibrator != null) {
                                        defaultVibrator.vibrate(VibrationEffect.createWaveform(new long[]{0L, 40L, 70L, 40L}, -1));
                                    }
                                }
                            } catch (Throwable e) {
                                // Any failure while vibrating is caught and wrapped, and the
                                // wrapped value is dropped, so vibration never stops the frame
                                // handling.
                                ResultKt.createFailure(e);
                            }
                        }
                    }
                }
                return unit;
            }
        }
    }
}
