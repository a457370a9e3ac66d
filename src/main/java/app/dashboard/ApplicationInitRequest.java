/*
 * Runs as a coroutine that returns what UsageStatsHelper.todayUsage gives for the captured
 * Application. create wraps the same Application in a fresh instance for each run, invoke creates
 * that instance and runs it with Unit, and invokeSuspend does the lookup.
 */
package app.dashboard;

import android.app.Application;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import compat.kotlin.SuspendLambda;
import global.tar.greatsage.device.UsageStatsHelper;

public final class ApplicationInitRequest extends SuspendLambda implements Function2 {
   public final Application $appContext;

   public ApplicationInitRequest(Application appContext, Continuation continuation) {
      super(2, continuation);
      this.$appContext = appContext;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ApplicationInitRequest(this.$appContext, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ApplicationInitRequest) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // throwOnFailure rethrows the exception carried by a failed resumed Result, so the lookup
      // never starts after an earlier failure.
      ResultKt.throwOnFailure(result);
      Application application = this.$appContext;
      return UsageStatsHelper.INSTANCE.todayUsage(application);
   }
}
