/*
 * Coroutine body that loads the /workout/today JSON through the dashboard view model's static
 * fetchJson helper and returns its result. invoke makes a fresh instance through create for each
 * run, carrying only the view model.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import compat.kotlin.SuspendLambda;
import kotlin.ResultKt;

public final class WorkoutTodayLoad extends SuspendLambda implements Function2 {
   public final DashboardViewModel viewModel;

   public WorkoutTodayLoad(DashboardViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new WorkoutTodayLoad(viewModel, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown here before the fetch starts.
      ResultKt.throwOnFailure(result);
      DashboardViewModel model = viewModel;
      return DashboardViewModel.fetchJson(model, "/workout/today");
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((WorkoutTodayLoad)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
