/*
 * Coroutine body that fetches recurring expenses. It builds a GET to the view model's baseUrl plus
 * /expenses/recurring with a Bearer Authorization header and runs it on the captured client. It
 * returns the body as a string, or null when the status is not successful or the body is missing.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import Y7.s_2;
import http.HttpResponse;
import okhttp3.Request;
import okhttp3.ResponseBody;
import compat.kotlin.SuspendLambda;

public final class FetchRecurringExpensesJob extends SuspendLambda implements Function2 {
   public final ExpenseViewModel config;
   public final s_2 client;

   public FetchRecurringExpensesJob(ExpenseViewModel config, s_2 client, Continuation continuation) {
      super(2, continuation);
      this.config = config;
      this.client = client;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new FetchRecurringExpensesJob(this.config, this.client, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((FetchRecurringExpensesJob)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
      ExpenseViewModel config = this.config;
      // baseUrl is joined by plain string concatenation, so it must not end with a slash.
      requestBuilder.url(config.baseUrl + "/expenses/recurring");
      requestBuilder.header("Authorization", "Bearer " + config.authToken);
      requestBuilder.get();
      Request request = requestBuilder.build();
      HttpResponse response = (HttpResponse) this.client.newCall(request).g();
      boolean successful = response.isSuccessful();
      String text = null;
      if (successful) {
         ResponseBody body = response.body;
         if (body != null) {
            text = new Y7.D_2(body).p();
         }
      } else if (response.body != null) {
         response.body.close();
      }

      return text;
   }
}
