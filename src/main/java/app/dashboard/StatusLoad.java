/*
 * Coroutine body that returns the result of the system view model's fetchState. create and invoke
 * produce a fresh instance for each run, so it keeps no state between calls beyond the view model
 * reference.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import compat.kotlin.SuspendLambda;
import kotlin.ResultKt;

public final class StatusLoad extends SuspendLambda implements Function2 {
   public final SystemViewModel viewModel;

   public StatusLoad(SystemViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new StatusLoad(viewModel, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown here before fetchState is reached.
      ResultKt.throwOnFailure(result);
      return viewModel.fetchState();
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((StatusLoad)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
