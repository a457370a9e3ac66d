/*
 * Sends itemKey as JSON toward the "/system/item/craft" path under the view model's baseUrl, with
 * its authToken and the "POST" method string, and returns the response text; the response comes
 * from an object built on the view model's httpClient. The view model's fields are read only when
 * invokeSuspend runs, so changes made to baseUrl or authToken after construction still apply.
 */
package app.dashboard;

import java.util.regex.Pattern;

public final class CraftItemCall extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
   public final SystemViewModel viewModel;
   public final String itemKey;

   public CraftItemCall(SystemViewModel viewModel, String itemKey, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.itemKey = itemKey;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      // Each run gets a fresh instance holding the same view model and item key, so the lambda can
      // be started more than once.
      return new CraftItemCall(this.viewModel, this.itemKey, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CraftItemCall)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result passed in is rethrown here, before any request is built.
      kotlin.ResultKt.throwOnFailure(result);
      V7.s_2 body = new V7.s_2();
      E.n_2.g0("itemKey", this.itemKey, body);
      String json = body.a().toString();
      Y7.u_2 requestBuilder = new Y7.u_2();
      SystemViewModel viewModel = this.viewModel;
      A4.c_2.u(viewModel.baseUrl, "/system/item/craft", requestBuilder);
      com.google.mediapipe.tasks.components.containers.a_2.t("Bearer ", viewModel.authToken, requestBuilder, "Authorization");
      Y7.y_2 bodyFactory = Y7.z.Companion;
      Pattern mediaTypePattern = Y7.q_2.c;
      okhttp3.Request request = com.google.mediapipe.tasks.components.containers.a_2.f("application/json", bodyFactory, json, requestBuilder, "POST");
      Y7.B_2 response = new Y7.s_2(viewModel.httpClient).b(request).g();
      String responseText;
      // closeWithSuppressed receives the response on both paths: with the thrown error before it propagates,
      // or with null after the text is read. responseText is null when the response has no body.
      try {
         Y7.D_2 responseBody = response.W;
         responseText = responseBody != null ? responseBody.p() : null;
      } catch (Throwable e) {
         try {
            throw Y7.s_2.sneakyThrow(e);
         } finally {
            app.ui.screens2.ScreenComposables.closeWithSuppressed(response, e);
         }
      }
      app.ui.screens2.ScreenComposables.closeWithSuppressed(response, null);
      return responseText;
   }
}
