/*
 * Coroutine body that, when invoked, asks the system view model for the JSON at the
 * /permissive/hub path and returns whatever getJson returns. invoke makes a fresh instance through
 * create each time, so no state carries over between runs.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import compat.kotlin.SuspendLambda;
import kotlin.ResultKt;

public final class PermissiveHubLoad extends SuspendLambda implements Function2 {
   public final SystemViewModel viewModel;

   public PermissiveHubLoad(SystemViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new PermissiveHubLoad(viewModel, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // throwOnFailure rethrows a failed resume result before any request is made.
      ResultKt.throwOnFailure(result);
      return viewModel.getJson("/permissive/hub");
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PermissiveHubLoad)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
