package global.tar.greatsage.service;

import app.glyph.StartupTask;

import app.text2.Strings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import androidx.compose.runtime.internal.StabilityInferred;

import app.overlay.OverlayController2;

/**
 * Fires on a Kitsune alarm. When the screen is on it brings the overlay up;
 * otherwise it launches [KitsuneWakeActivity] to wake the device.
 */
@StabilityInferred(parameters = 1)
public final class KitsuneWakeReceiver extends BroadcastReceiver {

    /**
     * NEW_TASK is required to start an activity from a receiver context; SINGLE_TOP reuses the
     * wake activity when it is already on top.
     */
    public static final int defaultWakeFlags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP;

    @Override
    public void onReceive(Context c, Intent i) {
        PowerManager pm = c.getSystemService(PowerManager.class);
        // A missing PowerManager counts as screen off, so the wake activity is launched.
        boolean interactive = pm != null && pm.isInteractive();

        if (interactive) {
            // Screen is already on — bring the overlay up rather than
            // covering the screen with an activity.
            OverlayController2.requestSnapshot$default(OverlayController2.INSTANCE, "alarm", null, 6);
        } else {
            // Launch failures are only logged; the delayed task below still runs.
            try {
                Intent wake = (new Intent(c, KitsuneWakeActivity.class))
                        .addFlags(defaultWakeFlags);
                c.startActivity(wake);
            } catch (Throwable e) {
                Strings.w("could not wake: ", e.getMessage(), "KitsuneWake");
            }
        }

        // Run a follow-up task on the main thread after five seconds.
        Handler handler = new Handler(Looper.getMainLooper());
        StartupTask task = new StartupTask(c, 3);
        // This is scheduled in both branches, 5000 ms after the broadcast, whatever the screen
        // state.
        handler.postDelayed(task, 5000L);
    }
}
