/*
 * Coroutine body that writes one captured DashboardUiState through DashboardJson.save using the
 * given Context, then finishes with Unit.
 */
package app.dashboard;

import android.content.Context;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import compat.kotlin.SuspendLambda;

public final class RefreshWidgetJob extends SuspendLambda implements Function2 {
   public final Context context;
   public final DashboardUiState state;

   public RefreshWidgetJob(Context context, DashboardUiState state, Continuation continuation) {
      super(2, continuation);
      this.context = context;
      this.state = state;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new RefreshWidgetJob(this.context, this.state, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Unlike the other jobs, invoke ignores what invokeSuspend returns and always hands back
      // Unit.
      RefreshWidgetJob job = (RefreshWidgetJob)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Saves the state captured when the job was constructed, so a newer state needs a new job.
      DashboardJson.save(this.context, this.state);
      return Unit.INSTANCE;
   }
}
