/*
 * Both admin callbacks route through setGuardState. It keeps the broadcast open with goAsync and
 * passes the application context, the new state and the pending result to
 * HandleBroadcastCoroutine. That runs on an IO scope under a SupervisorJob.
 */
package global.tar.greatsage.service;

import I7.C_2;
import kotlinx.coroutines.CompletableJob;


import android.app.admin.DeviceAdminReceiver;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;

import app.overlay.HandleBroadcastCoroutine;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Device-admin callback for Mast. Records when admin rights are removed and
 * handles each enable/disable change in the background.
 */
@StabilityInferred(parameters = 1)
public final class MastAdminReceiver extends DeviceAdminReceiver {

    @Override
    public void onEnabled(Context context, Intent intent) {
        setGuardState(context, true);
    }

    public final void setGuardState(Context context, boolean enabled) {
        BroadcastReceiver.PendingResult pending = goAsync();
        Context appContext = context.getApplicationContext();
        // With a supervisor job, a failing child does not cancel the scope's other children.
        CompletableJob job = SupervisorKt.SupervisorJob(null);

        C_2.u(CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO())), null, null,
                new HandleBroadcastCoroutine(appContext, enabled, pending, null), 3);
    }

    @Override
    public CharSequence onDisableRequested(Context context, Intent intent) {
        // Android shows the returned text to the user in the confirmation before admin rights are
        // removed.
        return "Mast stops protecting your trading if you turn this off.";
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        Context ctx = context.getApplicationContext();
        SharedPreferences prefs = ctx.getSharedPreferences("mast_guard",0);
        // apply stores the removal time, in epoch milliseconds, in memory at once and writes it to
        // disk in the background. The disable handling starts only after that.
        prefs.edit().putLong("adminDisabledAt", System.currentTimeMillis()).apply();

        setGuardState(context, false);
    }
}
