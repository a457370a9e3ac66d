/*
 * Coroutine body that asks its DashboardViewModel for JSON at "/health/weight?days=30", with the
 * 30 fixed in the query string. invoke makes a fresh instance through create, keeping the same
 * view model, and runs invokeSuspend once with Unit. A failed incoming result is rethrown before
 * the request.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FetchWeightHistory extends SuspendLambda implements Function2 {
   public final DashboardViewModel viewModel;

   public FetchWeightHistory(DashboardViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new FetchWeightHistory(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FetchWeightHistory)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      DashboardViewModel dashboardViewModel = this.viewModel;
      return DashboardViewModel.fetchJson(dashboardViewModel, "/health/weight?days=30");
   }
}
