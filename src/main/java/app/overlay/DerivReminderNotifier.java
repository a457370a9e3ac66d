/*
 * Posts, updates or clears one ongoing countdown notification that targets a given time. It always
 * uses NOTE_ID, so each post replaces the last one. lastReminderKey remembers the kind and time
 * last shown. A repeat call with the same pair does nothing, and a call whose time has passed
 * cancels the notification and clears the key. The kind chooses the title, body text and
 * large-icon accent color. Tapping the notification opens MainActivity with a navigate_to extra.
 */
package app.overlay;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import global.tar.greatsage.ui.MainActivity;
import app.quest.alarm.NotificationHelper;
import app.theme.ThemeColors;
import compose.canvas.ColorFactory;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class DerivReminderNotifier {
    public static final int NOTE_ID = 7331;
    private static final String CHANNEL = "sage_reminder_channel";
    public static final DerivReminderNotifier INSTANCE = new DerivReminderNotifier();
    public static volatile String lastReminderKey = "";

    public static void showReminder(Context context, long notBeforeMs, String kind) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Context applicationContext = context.getApplicationContext();
        // Example: a target 60000 ms ahead gives 60000 remaining. A target already reached gives
        // zero or less and takes the cancel branch.
        long currentTimeMillis = notBeforeMs - System.currentTimeMillis();
        if (currentTimeMillis <= 0) {
            // The cancel runs only if something was recorded as shown. An empty key means nothing
            // is posted.
            if (lastReminderKey.length() > 0) {
                NotificationManagerCompat.from(applicationContext).cancel(NOTE_ID);
            }
            lastReminderKey = "";
            return;
        }
        // Example key: kind withdraw at time 5000 gives withdraw:5000. Changing either the kind or
        // the time produces a new key and a repost.
        String str = kind + ':' + notBeforeMs;
        if (Intrinsics.areEqual(lastReminderKey, str)) {
            return;
        }
        lastReminderKey = str;
        Pair pair;
        switch (kind) {
            case "request":
                pair = new Pair("Deriv is open", "The window you asked for.");
                break;
            case "withdraw":
                pair = new Pair("Deriv is open to withdraw", "Your profit sweep opened it. Take the profit only.");
                break;
            case "opening":
                pair = new Pair("Deriv opens soon", "The window you asked for opens when this reaches zero.");
                break;
            // Any kind other than the three named ones, including an empty string, gets this
            // wording.
            default:
                pair = new Pair("Deriv is open for your deposit", "Copy the address and send. Then tell Sage it's sent.");
                break;
        }
        String title = (String) pair.getFirst();
        String text = (String) pair.getSecond();
        Intent intent = new Intent(applicationContext, MainActivity.class);
        intent.setFlags(335544320);
        intent.putExtra("navigate_to", "mast");
        PendingIntent activity = PendingIntent.getActivity(applicationContext, NOTE_ID, intent, 201326592);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, CHANNEL);
        builder.setSmallIcon(2131231129);
        long accent;
        // Only the opening kind uses the pending accent. Every other kind uses the open accent.
        if (kind.equals("opening")) {
            accent = ThemeColors.activeScheme.pendingAccent;
        } else {
            accent = ThemeColors.activeScheme.openAccent;
        }
        int argb = ColorFactory.toArgb(accent);
        builder.setLargeIcon(NotificationHelper.tintedIcon(applicationContext, argb));
        builder.setSubText("Mast");
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setPriority(1);
        builder.setCategory("stopwatch");
        builder.setVisibility(1);
        // The shown time is the target itself, so the chronometer counts toward it.
        builder.setWhen(notBeforeMs);
        builder.setShowWhen(true);
        builder.setUsesChronometer(true);
        // counts down to the time the window opens or closes
        builder.setChronometerCountDown(true);
        // The timeout equals the remaining time. The system therefore removes the notification at
        // the target, even if no later call cancels it.
        builder.setTimeoutAfter(currentTimeMillis);
        builder.setOngoing(true);
        // Reposts under the same id update the notification without alerting again.
        builder.setOnlyAlertOnce(true);
        builder.setContentIntent(activity);
        builder.getExtras().putBoolean("android.requestPromotedOngoing", true);
        try {
            NotificationManagerCompat.from(applicationContext).notify(NOTE_ID, builder.build());
        } catch (Throwable th) {
            // Clearing the key on failure means the next call with the same kind and time tries
            // again instead of being skipped.
            lastReminderKey = "";
            ResultKt.createFailure(th);
        }
    }
}
