/*
 * Coroutine body that fetches JSON for the "/system/analytics" path through its SystemViewModel. A
 * launch calls invoke, which uses create to build a fresh instance bound to the same view model
 * and the new completion, then runs invokeSuspend once with Unit. A failed incoming result is
 * rethrown before the fetch.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FetchAnalytics extends SuspendLambda implements Function2 {
   public final SystemViewModel viewModel;

   public FetchAnalytics(SystemViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new FetchAnalytics(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FetchAnalytics)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      return this.viewModel.getJson("/system/analytics");
   }
}
