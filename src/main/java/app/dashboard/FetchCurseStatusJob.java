/*
 * Coroutine body that returns whatever SageViewModel3.fetchStateBody gives for its owner. create
 * copies the owner into a fresh instance for each start, and invoke runs it with Unit as the
 * resumed value.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FetchCurseStatusJob extends SuspendLambda implements Function2 {
  public final SageViewModel3 owner;
  
  public FetchCurseStatusJob(SageViewModel3 owner, Continuation completion) {
     super(2, completion);
     this.owner = owner;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
     return new FetchCurseStatusJob(this.owner, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
     return ((FetchCurseStatusJob)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
     // A failed resume is rethrown here before the owner is asked for anything.
     ResultKt.throwOnFailure(result);
     return SageViewModel3.fetchStateBody(this.owner);
  }
}
