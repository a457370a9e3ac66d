/*
 * Handles two quest-deadline actions. Dismiss cancels the notification with id 9350. The deadline
 * action keeps the broadcast open with goAsync and hands the context and pending result to
 * QuestDeadlineReceiverJob with an IO-dispatcher scope.
 */
package global.tar.greatsage.notification;

import I7.C_2;


import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import app.quest.alarm.QuestDeadlineReceiverJob;
import androidx.core.app.NotificationManagerCompat;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

@StabilityInferred(parameters = 1)
public final class QuestDeadlineReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();

        // Actions are compared as strings below, so a broadcast with no action is ignored.
        if (action == null) {
            return;
        }

        // Each hash branch is confirmed with equals, and unknown actions fall through and do
        // nothing.
        int hash = action.hashCode();
        if (hash == -779499575) {
            if (action.equals("global.tar.greatsage.QUEST_DEADLINE_DISMISS")) {
                // Dismissing cancels the deadline notification.
                NotificationManagerCompat.from(context).cancel(9350);
            }
        } else if (hash == 414081182 && action.equals("global.tar.greatsage.QUEST_DEADLINE")) {
            android.content.BroadcastReceiver.PendingResult pending = goAsync();
            C_2.u(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null,
                    new QuestDeadlineReceiverJob(context, pending, null), 3);
        }
    }
}
