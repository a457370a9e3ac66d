/*
 * Coroutine body that settles one worry item by posting a JSON object to
 * "/worry/items/{id}/settle" through WorryScheduler.postJson. The four strings become the body
 * fields outcome, action, askWho and options. It does not suspend, and any error is returned as a
 * failure Result.
 */
package app.worry;

import android.content.Context;

import org.json.JSONObject;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SettleItemLambda extends SuspendLambda implements Function2 {
   /**
    * Set by create to the receiving coroutine scope.
    */
   public Object scope;
   public final Context context;
   public final long itemId;
   public final String outcome;
   public final String action;
   public final String askWho;
   public final String options;

   public SettleItemLambda(Context context, long itemId, String outcome, String action, String askWho, String options, Continuation completion) {
      super(2, completion);
      this.context = context;
      this.itemId = itemId;
      this.outcome = outcome;
      this.action = action;
      this.askWho = askWho;
      this.options = options;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // A fresh instance copies the id and all four strings, so reruns send the same body.
      SettleItemLambda lambda = new SettleItemLambda(this.context, this.itemId, this.outcome, this.action, this.askWho, this.options, completion);
      lambda.scope = value;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SettleItemLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope)this.scope;
      Context context = this.context;
      long itemId = this.itemId;
      String outcome = this.outcome;
      String action = this.action;
      String askWho = this.askWho;
      String options = this.options;

      Object settled;
      try {
         // Item id 7 gives the path "/worry/items/7/settle".
         StringBuilder pathBuilder = (new StringBuilder("/worry/items/")).append(itemId);
         pathBuilder.append("/settle");
         String path = pathBuilder.toString();
         // A null string leaves its key out, since JSONObject.put with null removes the key.
         JSONObject json = (new JSONObject()).put("outcome", outcome).put("action", action).put("askWho", askWho).put("options", options);
         WorryScheduler.INSTANCE.getClass();
         WorryScheduler.postJson(context, path, json);
         settled = Unit.INSTANCE;
      } catch (Throwable error) {
         // Any Throwable from building or posting becomes the failure value instead of
         // propagating.
         settled = ResultKt.createFailure(error);
      }

      return compat.kotlin.Result.box(settled);
   }
}
