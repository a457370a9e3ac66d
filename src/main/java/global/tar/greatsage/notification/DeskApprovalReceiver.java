/*
 * Answers an approve or reject action from a notification. It passes the request id, the decision
 * and the broadcast's pending result to SubmitApprovalContinuation, which goes to C_2.u together
 * with an IO-dispatcher scope.
 */
package global.tar.greatsage.notification;

import I7.C_2;


import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import alarm.IconEntry;
import app.quest.alarm.SubmitApprovalContinuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

@StabilityInferred(parameters = 1)
public final class DeskApprovalReceiver extends BroadcastReceiver {

    public static final IconEntry Companion = new IconEntry();

    @Override
    public void onReceive(Context context, Intent intent)
    {
        long id = intent.getLongExtra("desk_approval_id", -1L);
        // A missing extra reads as -1, so broadcasts without an id are dropped here.
        if (id < 0L) {
            return;
        }

        // Any action other than DESK_APPROVE, including a null action, gives approve = false.
        boolean approve = Intrinsics.areEqual(intent.getAction(), "global.tar.greatsage.DESK_APPROVE");

        android.content.BroadcastReceiver.PendingResult pending = goAsync();

        C_2.u(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null,
                new SubmitApprovalContinuation(context, id, approve, pending, null), 3);
    }
}
