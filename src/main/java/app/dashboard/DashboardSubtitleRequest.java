/*
 * Fetches the dashboard subtitle through DashboardViewModel.fetchJson, run as a coroutine. create
 * wraps the same view model in a fresh instance for each run, and invoke starts that run with
 * Unit. invokeSuspend returns whatever fetchJson yields for the fixed path.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import compat.kotlin.SuspendLambda;

public final class DashboardSubtitleRequest extends SuspendLambda implements Function2 {
   public final DashboardViewModel repository;

   public DashboardSubtitleRequest(DashboardViewModel repository, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new DashboardSubtitleRequest(this.repository, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((DashboardSubtitleRequest) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      DashboardViewModel repository = this.repository;
      // The builder only ever receives the constant path with no query parameters, so the string
      // passed on is always /dashboard/subtitle.
      StringBuilder path = new StringBuilder();
      // The token goes in fetchBody's Authorization header rather than the query string.
      path.append("/dashboard/subtitle");
      return DashboardViewModel.fetchJson(repository, path.toString());
   }
}
