/*
 * Quick Settings tile that toggles a sleep timer. The first tap stores the start time in
 * sage_sleep_clock. The second tap clears it and, for sleeps of at least two minutes, appends a
 * bedtime/wakeTime record to the queue the upload worker drains, then schedules that worker.
 * refreshTile derives the tile's look from the same preferences: the start time while a sleep
 * runs, otherwise whether records are still queued. It runs after each tap and from
 * onStartListening.
 */
package global.tar.greatsage.service;

import android.content.Context;
import android.graphics.drawable.Icon;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.widget.Toast;

import androidx.compose.runtime.internal.StabilityInferred;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import org.json.JSONArray;
import org.json.JSONObject;

import app.overlay.EmptyHolder;
import app.overlay.SleepClock;
import app.overlay.SleepSendScheduler;

@StabilityInferred(parameters = 1)
public final class SleepTileService extends TileService {
    public static final EmptyHolder Companion = new EmptyHolder();

    public final void refreshTile() {
        try {
            Tile tile = getQsTile();
            // getQsTile() returns null when the tile is not bound, so there is nothing to draw.
            if (tile == null) {
                return;
            }

            Context applicationContext = getApplicationContext();
            Long startTimeMs = SleepClock.getSleepStart(applicationContext);

            // 2 = active while a sleep is running, 1 = inactive
            tile.setState(startTimeMs != null ? 2 : 1);
            tile.setLabel("Sleep");

            if (startTimeMs != null) {
                long time = startTimeMs;
                // Formats in the device's time zone on a 24-hour clock, so a start at 23:10 local
                // time shows "Since 23:10".
                String since = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault())
                        .format(Instant.ofEpochMilli(time));
                tile.setSubtitle("Since ".concat(since));
            } else {
                Context applicationContext2 = getApplicationContext();
                String string = applicationContext2.getSharedPreferences("sage_sleep_clock", 0).getString("queue", "[]");
                JSONArray arr = new JSONArray(string);
                // A non-empty queue means the worker still has records to upload or to retry.
                String sub = arr.length() > 0 ? "Waiting to send" : "Tap at bedtime";
                tile.setSubtitle(sub);
            }
            tile.setIcon(Icon.createWithResource(this, 2131231240));
            tile.updateTile();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onClick() {
        try {
            Context applicationContext = getApplicationContext();
            SleepClock clock = SleepClock.INSTANCE;

            Long startTimeMs = SleepClock.getSleepStart(applicationContext);

            if (startTimeMs == null) {
                // Only the "start" key is written here, so no lock is taken; the queue, which the
                // worker also rewrites, is only touched under SleepClock.
                long now = System.currentTimeMillis();
                applicationContext.getSharedPreferences("sage_sleep_clock", 0).edit().putLong("start", now).apply();
                Toast.makeText(applicationContext, "Sleep started. Tap again when you wake.", 0).show();
            } else {
                long endMs = System.currentTimeMillis();
                // The start is read again; if it is gone by now, totalMinutes stays null and the
                // too-short message is shown.
                Long startTimeMs2 = SleepClock.getSleepStart(applicationContext);
                Integer totalMinutes = null;

                if (startTimeMs2 != null) {
                    long startMs = startTimeMs2;
                    // The start is cleared before the length check, so a too-short sleep still
                    // ends the timer.
                    applicationContext.getSharedPreferences("sage_sleep_clock", 0).edit().remove("start").apply();

                    long dur = endMs - startMs;
                    // Sleeps shorter than two minutes are discarded
                    if (dur >= 120000) {
                        // Locks the SleepClock singleton, as the worker does, so this append
                        // cannot interleave with the worker's read-merge-write of the queue.
                        synchronized (clock) {
                            String string = applicationContext.getSharedPreferences("sage_sleep_clock", 0).getString("queue", "[]");
                            JSONArray arr = new JSONArray(string);
                            // Both times are stored as ISO-8601 UTC strings from Instant.toString.
                            JSONObject put = new JSONObject()
                                    .put("bedtime", Instant.ofEpochMilli(startMs).toString())
                                    .put("wakeTime", Instant.ofEpochMilli(endMs).toString());
                            arr.put(put);
                            applicationContext.getSharedPreferences("sage_sleep_clock", 0).edit().putString("queue", arr.toString()).apply();
                        }
                        SleepSendScheduler.schedule(applicationContext);
                        // Whole minutes, truncated. Example: 23:10 to 06:55 is 27,900,000 ms,
                        // which is 465 minutes and shows as "Slept 7h 45m. Logged."
                        totalMinutes = (int) (dur / 60000);
                    }
                }
                String msg = "Too short. Nothing logged.";
                if (totalMinutes != null) {
                    Integer minutes = totalMinutes;
                    msg = "Slept " + (minutes / 60) + "h " + (minutes % 60) + "m. Logged.";
                }
                Toast.makeText(applicationContext, msg, 0).show();
            }
            refreshTile();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onStartListening() {
        refreshTile();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
