package app.overlay;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

/**
 * Used by ScreenOffVolumeProvider (the screen-off volume-up gesture that summons Sage) and
 * DispatchRunnable kind 19 (the gesture's dismiss task, which read it as assistant.VolumeDucker).
 * The state of one run of volume-up presses: the press times of the run, how many presses the
 * provider took from the music stream since the last dismiss (the dismiss task gives them back as
 * volume steps), when the gesture last fired, and the main-thread handler the dismiss task is
 * posted on.
 */
public final class VolumeGesture {
    public static final VolumeGesture INSTANCE = new VolumeGesture();

    /** Times (System.currentTimeMillis) of the presses of the current run, oldest first. */
    public static final ArrayDeque<Long> presses = new ArrayDeque<>();
    /** Volume-up presses taken since the last trigger or dismiss. */
    public static int pressCount;
    /** When six presses last summoned Sage; 0 before the first time. */
    public static long lastTriggerTime;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private VolumeGesture() {
    }
}
