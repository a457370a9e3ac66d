/*
 * Handles only the WORRY_TIME broadcast, running ShutdownReceiverJob on the IO dispatcher with the
 * application context and the receiver's pending result.
 */
package global.tar.greatsage.ui.screens.kugiri;

import I7.C_2;


import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import app.worry.ShutdownReceiverJob;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

@StabilityInferred(parameters = 1)
public final class WorryReceiver extends BroadcastReceiver {
   @Override
   public final void onReceive(Context context, Intent intent) {
      if (Intrinsics.areEqual(intent.getAction(), "global.tar.greatsage.WORRY_TIME")) {
         // Keep the broadcast alive for the background job.
         PendingResult pendingResult = this.goAsync();
         // The application context is passed because the receiver's own context is only valid
         // during onReceive.
         Context appContext = context.getApplicationContext();
         // A new scope is made for each broadcast and is not tied to any lifecycle.
         C_2.u(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new ShutdownReceiverJob(appContext, pendingResult, null), 3);
      }
   }
}
