/*
 * Switches the device's do-not-disturb state on for an away period and later puts it back.
 * applyAwayDnd first saves the current interruption filter and the policy's categories, call
 * senders, message senders and suppressed visual effects into the sage_away_dnd preferences. Only
 * then does it install a narrower policy. restoreDnd reads those saved values back and reapplies
 * them. The "on" flag links the two calls: apply works only while it is false, and restore works
 * only while it is true.
 */
package app.overlay;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class AwayDndController {
    private static final String KEY_CALLERS = "callers";
    private static final String KEY_FILTER = "filter";
    private static final String KEY_ON = "on";
    private static final String KEY_SENDERS = "senders";
    private static final String KEY_VISUAL = "visual";
    public static final AwayDndController INSTANCE = new AwayDndController();
    private static final String KEY_CATS = "cats";

    /**
     * Any throwable from the system service call is caught and turned into a failure. That failure
     * maps to false, so callers get a plain boolean in every case.
     */
    public static boolean isPolicyAccessGranted(Context c) {
        Object granted;
        Intrinsics.checkNotNullParameter(c, "c");
        try {
            granted = Boolean.valueOf(((NotificationManager) c.getSystemService(NotificationManager.class)).isNotificationPolicyAccessGranted());
        } catch (Throwable th) {
            granted = ResultKt.createFailure(th);
        }
        if (granted instanceof Result.Failure) {
            granted = false;
        }
        return ((Boolean) granted).booleanValue();
    }

    public static void applyAwayDnd(Context c, boolean z, boolean z2) {
        if (isPolicyAccessGranted(c)) {
            SharedPreferences sharedPreferences = c.getSharedPreferences("sage_away_dnd", 0);
            // If a snapshot is already saved, the method returns here. Repeated applies therefore
            // keep the first saved state instead of overwriting it with the away settings.
            if (sharedPreferences.getBoolean(KEY_ON, false)) {
                return;
            }
            NotificationManager notificationManager = (NotificationManager) c.getSystemService(NotificationManager.class);
            try {
                NotificationManager.Policy notificationPolicy = notificationManager.getNotificationPolicy();
                // The snapshot is written before any policy change, so restoreDnd has the earlier
                // values to go back to.
                sharedPreferences.edit().putBoolean(KEY_ON, true).putInt(KEY_FILTER, notificationManager.getCurrentInterruptionFilter()).putInt(KEY_CATS, notificationPolicy.priorityCategories).putInt(KEY_CALLERS, notificationPolicy.priorityCallSenders).putInt(KEY_SENDERS, notificationPolicy.priorityMessageSenders).putInt(KEY_VISUAL, notificationPolicy.suppressedVisualEffects).apply();
                if (z || z2) {
                    // Categories are 24 when z is set and 32 when z2 is set, or 56 when both are.
                    // Example: z true and z2 false gives categories 24 and filter 2. z false and
                    // z2 true gives categories 32 and filter 4.
                    notificationManager.setNotificationPolicy(new NotificationManager.Policy((z ? 24 : 0) | (z2 ? 32 : 0), 0, 2));
                    notificationManager.setInterruptionFilter((!z2 || z) ? 2 : 4);
                } else {
                    // With both flags false, the policy is left as it was and only the
                    // interruption filter changes, to 3.
                    notificationManager.setInterruptionFilter(3);
                }
            } catch (Throwable th) {
                // A throwable from the policy calls is caught and dropped, so the method returns
                // normally.
                ResultKt.createFailure(th);
            }
        }
    }

    public static void restoreDnd(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("sage_away_dnd", 0);
        if (sharedPreferences.getBoolean(KEY_ON, false)) {
            // The flag is cleared before the access check. Without policy access, the saved values
            // are never used, and the next apply takes a fresh snapshot.
            sharedPreferences.edit().putBoolean(KEY_ON, false).apply();
            if (isPolicyAccessGranted(context)) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
                try {
                    notificationManager.setNotificationPolicy(new NotificationManager.Policy(sharedPreferences.getInt(KEY_CATS, 0), sharedPreferences.getInt(KEY_CALLERS, 0), sharedPreferences.getInt(KEY_SENDERS, 0), sharedPreferences.getInt(KEY_VISUAL, 0)));
                    // If no filter was saved, it falls back to 1. Missing policy fields fall back
                    // to 0.
                    notificationManager.setInterruptionFilter(sharedPreferences.getInt(KEY_FILTER, 1));
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
        }
    }
}
