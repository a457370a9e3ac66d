/*
 * Coroutine body that writes the given dashboard state through DashboardJson.save using the stored
 * context, then completes with Unit. create copies context and state into a new instance, and
 * invoke runs that instance at once.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InitJob extends SuspendLambda implements Function2 {
  public final Context context;
  
  public final DashboardUiState state;
  
  public InitJob(Context context, DashboardUiState state, Continuation completion) {
     super(2, completion);
     this.context = context;
     this.state = state;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
     return new InitJob(this.context, this.state, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
     return ((InitJob)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
     ResultKt.throwOnFailure(result);
     // The state saved is the one captured at construction, so later changes to the caller's state
     // are not picked up by this run.
     DashboardJson.save(this.context, this.state);
     return Unit.INSTANCE;
  }
}
