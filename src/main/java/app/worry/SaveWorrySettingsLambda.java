/*
 * Coroutine body that saves worry settings with an HTTP PUT of a JSON object to "/worry/settings"
 * through WorryScheduler. It builds the request, attaches the body with the scheduler's JSON media
 * type and executes it in one step, with no suspension. Any error is returned as a failure Result
 * instead of being thrown.
 */
package app.worry;

import android.content.Context;

import org.json.JSONObject;

import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;
import okhttp3.RequestBody;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveWorrySettingsLambda extends SuspendLambda implements Function2 {
   /**
    * Filled in by create with the receiving coroutine scope.
    */
   public Object scope;
   public final String at;
   public final int minutes;
   public final boolean enabled;
   public final Context context;

   public SaveWorrySettingsLambda(Context context, String at, int minutes, boolean enabled, Continuation completion) {
      super(2, completion);
      this.at = at;
      this.minutes = minutes;
      this.enabled = enabled;
      this.context = context;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each start gets its own instance holding the same captured values.
      SaveWorrySettingsLambda lambda = new SaveWorrySettingsLambda(this.context, this.at, this.minutes, this.enabled, completion);
      lambda.scope = value;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SaveWorrySettingsLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope)this.scope;
      String at = this.at;
      int minutes = this.minutes;
      Context context = this.context;

      Object outcome;
      try {
         WorryScheduler.INSTANCE.getClass();
         Request.Builder requestBuilder = WorryScheduler.buildRequest(context, "/worry/settings");
         // With 15 minutes and enabled set, the body holds "minutes":15 and "enabled":true next to
         // the given "at" value; a null at leaves its key out, since JSONObject.put with null
         // removes the key.
         JSONObject json = (new JSONObject()).put("at", at).put("minutes", minutes).put("enabled", this.enabled);
         RequestBody body = RequestBody.Companion.create(json.toString(), WorryScheduler.jsonMediaType);
         // method is used instead of a dedicated shortcut so the request is sent as a PUT with the
         // body attached.
         requestBuilder.method("PUT", body);
         WorryScheduler.executeRequest(requestBuilder.build());
         outcome = Unit.INSTANCE;
      } catch (Throwable error) {
         // Errors from JSON building, the request or execution all become the failure value.
         outcome = ResultKt.createFailure(error);
      }

      return compat.kotlin.Result.box(outcome);
   }
}
