/*
 * Coroutine body that returns the result of the repo's getJson call for the "/streak" path. create
 * copies the repo into a new instance per start, and invoke runs that instance at once with Unit.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FetchStreakJob extends SuspendLambda implements Function2 {
  public final SystemViewModel repo;
  
  public FetchStreakJob(SystemViewModel repo, Continuation completion) {
     super(2, completion);
     this.repo = repo;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
     return new FetchStreakJob(this.repo, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
     return ((FetchStreakJob)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
     // Rethrows a failed resume before any call is made.
     ResultKt.throwOnFailure(result);
     return this.repo.getJson("/streak");
  }
}
