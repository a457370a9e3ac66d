/*
 * Coroutine body that fetches health insights text for a number of days from the nutrition view
 * model's server. invoke builds a fresh copy through create and runs invokeSuspend. invokeSuspend
 * builds an authorized GET request, executes it and returns the body string, or null when the
 * response is unsuccessful or has no body. The response is closed on both the normal path and the
 * failing path.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import okhttp3.Request.Builder;
import http.HttpResponse;
import okhttp3.ResponseBody;
import kotlin.Unit;
import compat.kotlin.SuspendLambda;
import app.text2.Strings;
import app.ui.components3.WaveMath;
import app.ui.screens2.ScreenComposables;
import kotlin.ResultKt;

public final class HealthInsightsLoad extends SuspendLambda implements Function2 {
   public final NutritionViewModel viewModel;
   public final int days;

   public HealthInsightsLoad(int days, NutritionViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.days = days;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The value argument is ignored, and each coroutine gets a new instance carrying the same
      // days and view model.
      return new HealthInsightsLoad(this.days, viewModel, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Builder builder = new Builder();
      NutritionViewModel model = viewModel;
      String baseUrl = model.baseUrl;
      // The Authorization header takes its value from the view model's token field.
      String token = model.authToken;
      // The days count is appended as a query parameter, so days 7 gives a URL ending in
      // /health/insights?days=7.
      builder.url(Strings.builderOf(baseUrl, "/health/insights?days=").append(days).toString());
      builder.header("Authorization", "Bearer " + token);
      builder.get();
      HttpResponse response = WaveMath.execute(builder.build());
      String body;
      try {
         if (response.isSuccessful()) {
            ResponseBody responseBody = response.body;
            if (responseBody != null) {
               body = responseBody.string();
            } else {
               body = null;
            }
         } else {
            body = null;
         }
      } catch (Throwable thrown) {
         try {
            throw Y7.s_2.sneakyThrow(thrown);
         } finally {
            ScreenComposables.closeFinally(response, thrown);
         }
      }
      // The success path also closes the response, after the body string has been read.
      ScreenComposables.closeFinally(response, null);
      return body;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((HealthInsightsLoad)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
