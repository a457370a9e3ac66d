/*
 * Holds the shared meeting-recording state in three L7.U_2 holders, each paired with an L7.D_2
 * wrapper, plus the title of the current meeting. startRecording and stopRecording reach
 * MeetingRecorderService through intents. updateRecordingActive sets the active flag and drives
 * the GlyphManager animation.
 */
package app.meetings;

import android.content.Context;
import android.content.Intent;

import app.overlay.GlyphManager;

import app.json2.ClearFocusAction;

import global.tar.greatsage.ui.screens.meetings.MeetingRecorderService;
import androidx.core.content.ContextCompat;

/**
 * Shared meeting-recording state (active flag, audio level, pending error) and the calls that
 * start and stop MeetingRecorderService.
 */
public final class RecordingController {
    public static final RecordingController INSTANCE = new RecordingController();

    public static final L7.U_2 recordingActive = L7.J_2.b(false);
    public static final L7.D_2 recordingActiveFlow = new L7.D_2(recordingActive);

    public static final L7.U_2 audioLevel = L7.J_2.b(Float.valueOf(0.0f));
    public static final L7.D_2 audioLevelFlow = new L7.D_2(audioLevel);

    public static final L7.U_2 pendingError = L7.J_2.b(null);
    public static final L7.D_2 pendingErrorFlow = new L7.D_2(pendingError);

    /**
     * Volatile so a title written by startRecording is visible to whichever thread reads it later.
     */
    public static volatile String meetingTitle = null;

    /**
     * The glyph update this controller installs while recording (an empty callback), kept so that
     * stop can tell it from another owner's.
     */
    private static final kotlin.jvm.functions.Function0 recordingUpdate = new ClearFocusAction(6);

    public static void updateRecordingActive(boolean active) {
        // The flag is set first, so it changes even when no glyph pattern is loaded and the method
        // returns early.
        recordingActive.k(null, Boolean.valueOf(active));
        kotlin.jvm.functions.Function0 clearFocusAction = recordingUpdate;
        if (GlyphManager.pattern == null) {
            return;
        }
        if (active) {
            GlyphManager.pendingUpdate = clearFocusAction;
            kotlinx.coroutines.Job animJob = GlyphManager.animJob;
            // When an animation job is still active, the update is only left pending and is not
            // run here.
            if ((animJob == null || !animJob.isActive()) && clearFocusAction != null) {
                clearFocusAction.invoke();
                return;
            }
            return;
        }
        // Identity check: when another owner has replaced pendingUpdate, stopping leaves the glyph
        // untouched.
        if (GlyphManager.pendingUpdate == clearFocusAction) {
            GlyphManager.pendingUpdate = null;
            kotlinx.coroutines.Job runningJob = GlyphManager.animJob;
            if (runningJob != null) {
                runningJob.cancel(null);
            }
            GlyphManager.playFrames(new int[0]);
        }
    }

    public static boolean hasRecordAudioPermission(Context context) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0;
    }

    public static void startRecording(Context context, String title) {
        // The flag is only set through updateRecordingActive, so this guard blocks a second start
        // only after that has been called with true.
        if (((Boolean) recordingActive.getValue()).booleanValue()) {
            return;
        }
        meetingTitle = title;
        pendingError.setValue(null);
        context.startForegroundService(new Intent(context, (Class<?>) MeetingRecorderService.class));
    }

    public static void stopRecording(Context context) {
        // Stopping is sent as an intent with the STOP action, so the running service handles its
        // own shutdown.
        context.startService(new Intent(context, (Class<?>) MeetingRecorderService.class).setAction("global.tar.greatsage.meeting.STOP"));
    }
}
