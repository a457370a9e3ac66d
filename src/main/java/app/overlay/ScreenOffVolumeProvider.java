/*
 * Handles volume keys through a relative provider. Qualifying volume-up steps are timestamped into
 * a queue, and that queue, the counters and the cooldown time are static fields of VolumeGesture,
 * so every instance shares one gesture state. A completed gesture starts the lock screen activity
 * through LockSageLauncher, and each step that does not complete it reschedules dismissTask on the
 * shared handler.
 */
package app.overlay;

import android.content.Context;
import android.media.AudioManager;
import android.media.VolumeProvider;
import android.os.Handler;
import android.util.Log;

import global.tar.greatsage.service.LockSageActivity;
import java.util.ArrayDeque;
import app.work.constraints.DispatchRunnable;

/**
 * Counts volume-up steps while no music is playing; six steps, each within 110 ms of the
 * previous one, launch {@link LockSageActivity}. Other adjustments go to the music stream.
 */
public final class ScreenOffVolumeProvider extends VolumeProvider {
    public final Context context;
    public final AudioManager audioManager;
    public final DispatchRunnable dismissTask;

    public ScreenOffVolumeProvider(AudioManager audioManager, DispatchRunnable dismissTask, Context context) {
        // Relative control type (1) with a maximum of 100 and a current value of 50, so the system
        // reports direction steps rather than absolute levels.
        super(1, 100, 50);
        this.audioManager = audioManager;
        this.dismissTask = dismissTask;
        this.context = context;
    }

    @Override
    public final void onAdjustVolume(int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AudioManager audioManager = this.audioManager;
        // Zero and volume-up steps with no active music enter the gesture branch and are never
        // forwarded, even during the cooldown.
        if (i >= 0 && (audioManager == null || !audioManager.isMusicActive())) {
            // After a launch, steps within 4000 ms are ignored: a trigger at t makes a step at
            // t+3999 do nothing, while one at t+4000 counts again.
            if (i != 0 && jCurrentTimeMillis - VolumeGesture.lastTriggerTime >= 4000L) {
                ArrayDeque timestampQueue = VolumeGesture.presses;
                Long l = (Long) timestampQueue.peekLast();
                // A gap of more than 110 ms restarts the sequence: with presses at 0, 100 and 211,
                // the third clears the queue and becomes its only entry.
                if (l != null && jCurrentTimeMillis - l > 110L) {
                    timestampQueue.clear();
                }
                timestampQueue.addLast(jCurrentTimeMillis);
                VolumeGesture.pressCount++;
                Handler handler = VolumeGesture.handler;
                DispatchRunnable dismissTask = this.dismissTask;
                // Cancelling before deciding leaves at most one pending dismissTask.
                handler.removeCallbacks(dismissTask);
                if (timestampQueue.size() >= 6) {
                    VolumeGesture.lastTriggerTime = jCurrentTimeMillis;
                    VolumeGesture.pressCount = 0;
                    timestampQueue.clear();
                    Log.d("ScreenOffVolume", "held volume-up with the screen off: Sage");
                    LockSageLauncher companion = LockSageActivity.Companion;
                    Context context = this.context;
                    companion.getClass();
                    LockSageLauncher.launchLockSage(context);
                } else {
                    // If no further step arrives within 300 ms, dismissTask runs.
                    handler.postDelayed(dismissTask, 300L);
                }
            }
            return;
        }
        if (i != 0 && audioManager != null) {
            // Stream 3 is the music stream; the step is normalised to one unit down or up, and
            // flags of 0 show no volume UI.
            audioManager.adjustStreamVolume(3, i < 0 ? -1 : 1, 0);
        }
    }
}
