/*
 * Sends a prepared body to /shopping with POST, run as a coroutine. create carries the
 * TaskViewModel and the body string into each run, and invoke starts that run with Unit.
 * invokeSuspend hands method, path and body to TaskViewModel.request and returns its result
 * unchanged; no encoding happens here.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import compat.kotlin.SuspendLambda;

public final class ShoppingPostRequest extends SuspendLambda implements Function2 {
   public final String $body;
   public final TaskViewModel $repository;

   public ShoppingPostRequest(TaskViewModel repository, String body, Continuation continuation) {
      super(2, continuation);
      this.$repository = repository;
      this.$body = body;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ShoppingPostRequest(this.$repository, this.$body, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ShoppingPostRequest) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      TaskViewModel repository = this.$repository;
      String body = this.$body;
      return repository.request("POST", "/shopping", body);
   }
}
