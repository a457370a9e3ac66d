package app.overlay;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The sleep clock of the quick-settings tile. The sleep in progress starts at "start" in
 * "sage_sleep_clock"; finished sleeps wait in its "queue" for SleepSendWorker. The tile and the
 * worker lock this object while they read and rewrite the queue.
 */
public final class SleepClock {
    public static final SleepClock INSTANCE = new SleepClock();

    private SleepClock() {
    }

    /** The start of the sleep in progress in epoch milliseconds, or null when none is running. */
    public static Long getSleepStart(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("sage_sleep_clock", 0);
        return prefs.contains("start") ? Long.valueOf(prefs.getLong("start", 0L)) : null;
    }
}
