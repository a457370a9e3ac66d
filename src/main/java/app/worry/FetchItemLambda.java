/*
 * Coroutine body that sends a DELETE request for one worry item through WorryScheduler's request
 * builder and executor. Any error is returned as a failure Result instead of being thrown. It has
 * no suspension point, so the whole request runs inside a single invokeSuspend call on whatever
 * thread resumes it.
 */
package app.worry;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FetchItemLambda extends SuspendLambda implements Function2 {
   /**
    * Set only by create, which copies the receiving coroutine scope into a fresh instance.
    */
   public Object scope;
   public final Context context;
   public final long itemId;

   public FetchItemLambda(Context context, long itemId, Continuation completion) {
      super(2, completion);
      this.context = context;
      this.itemId = itemId;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // A new instance carries the captured context and id, so each start has its own
      // continuation.
      FetchItemLambda lambda = new FetchItemLambda(this.context, this.itemId, completion);
      lambda.scope = value;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs the body at once with Unit as the resume value.
      return ((FetchItemLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope)this.scope;
      Context context = this.context;
      long itemId = this.itemId;

      Object outcome;
      try {
         // Item id 42 gives the path "/worry/items/42".
         StringBuilder path = (new StringBuilder("/worry/items/")).append(itemId);
         WorryScheduler.INSTANCE.getClass();
         Request.Builder requestBuilder = WorryScheduler.buildRequest(context, path.toString());
         requestBuilder.delete();
         WorryScheduler.executeRequest(requestBuilder.build());
         outcome = Unit.INSTANCE;
      } catch (Throwable error) {
         outcome = ResultKt.createFailure(error);
      }

      return compat.kotlin.Result.box(outcome);
   }
}
