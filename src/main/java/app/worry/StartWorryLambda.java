/*
 * Coroutine body that posts an empty JSON object to "/worry/start" through
 * WorryScheduler.postJson, using only the captured Context. It does not suspend, and any error is
 * returned as a failure Result instead of being thrown.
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

public final class StartWorryLambda extends SuspendLambda implements Function2 {
   /**
    * Set by create to the receiving coroutine scope.
    */
   public Object scope;
   public final Context context;

   public StartWorryLambda(Context context, Continuation completion) {
      super(2, completion);
      this.context = context;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      StartWorryLambda lambda = new StartWorryLambda(this.context, completion);
      lambda.scope = value;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh instance for the given scope and runs its body straight away.
      return ((StartWorryLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope)this.scope;
      Context context = this.context;

      Object started;
      try {
         WorryScheduler.INSTANCE.getClass();
         // The request carries an empty object, so the server receives "{}".
         JSONObject json = new JSONObject();
         WorryScheduler.postJson(context, "/worry/start", json);
         started = Unit.INSTANCE;
      } catch (Throwable error) {
         // Failures, such as an error from postJson, are caught and returned as a failure Result.
         started = ResultKt.createFailure(error);
      }

      return compat.kotlin.Result.box(started);
   }
}
