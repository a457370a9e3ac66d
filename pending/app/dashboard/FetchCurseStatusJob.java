package app.dashboard;

import I7.CoroutineScope;
import i7.ResultKt;
import i7.Unit;
import m7.Continuation;
import o7.SuspendLambda;
import w7.Function2;

/**
 * Coroutine body that runs CurseViewModel.fetchStateBody for its owner and returns whatever that
 * call returns.
 */
public final class FetchCurseStatusJob extends SuspendLambda implements Function2 {
  public final CurseViewModel owner;
  
  public FetchCurseStatusJob(CurseViewModel owner, Continuation completion) {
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
     ResultKt.throwOnFailure(result);
     return CurseViewModel.fetchStateBody(this.owner);
  }
}
