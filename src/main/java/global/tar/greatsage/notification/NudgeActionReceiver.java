/*
 * Reacts only to the NUDGE_WATER action. It first cancels the notification whose id arrived in the
 * "id" extra. It then passes the amount and the pending broadcast result to WaterIntakeSender,
 * which goes to C_2.u with an IO-dispatcher scope.
 */
package global.tar.greatsage.notification;

import I7.C_2;


import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import alarm.SessionHolder;
import app.quest.alarm.WaterIntakeSender;
import androidx.core.app.NotificationManagerCompat;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Handles the water action on a nudge notification: dismisses the nudge and
 * logs the intake in the background.
 */
@StabilityInferred(parameters = 1)
public final class NudgeActionReceiver extends BroadcastReceiver {

    public static final SessionHolder Companion = new SessionHolder();
    private static final String ACTION_NUDGE_WATER = "global.tar.greatsage.NUDGE_WATER";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        int notifId = intent.getIntExtra("id", 0);
        String action = intent.getAction();

        // The hashCode comparison is only a quick filter. equals still decides, so a different
        // string with the same hash cannot pass.
        if (action != null && action.hashCode() == -914738710 && action.equals(ACTION_NUDGE_WATER)) {
            // Without an "ml" extra the amount defaults to 250.
            int ml = intent.getIntExtra("ml", 250);
            NotificationManagerCompat.from(context).cancel(notifId);
            android.content.BroadcastReceiver.PendingResult pending = goAsync();

            C_2.u(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null,
                    new WaterIntakeSender(context, ml, pending, null), 3);
        }
    }
}
