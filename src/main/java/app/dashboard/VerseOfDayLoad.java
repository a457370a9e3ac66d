/*
 * Coroutine body that requests the verse of the day using the assistant view model's base URL and
 * API key. It returns the response body as a string, or null when the body is missing. A
 * non-success status becomes an exception carrying the HTTP code.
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
import app.ui.components3.WaveMath;
import kotlin.ResultKt;

public final class VerseOfDayLoad extends SuspendLambda implements Function2 {
   public final AssistantViewModel viewModel;

   public VerseOfDayLoad(AssistantViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new VerseOfDayLoad(viewModel, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         ResultKt.throwOnFailure(result);
         Builder builder = new Builder();
         AssistantViewModel model = viewModel;
         builder.url(model.baseUrl + "/bible/verse-of-day");
         builder.header("Authorization", "Bearer " + model.apiKey);
         builder.get();
         HttpResponse response = WaveMath.execute(builder.build());
         // A non-success response closes its body first and then throws; for example, status 404
         // gives an Exception whose message is "HTTP 404".
         if (!response.isSuccessful()) {
            if (response.body != null) response.body.close();
            throw new Exception("HTTP " + response.code);
         }
         ResponseBody body = response.body;
         return body != null ? body.string() : null;
      } catch (Throwable thrown) {
         // Everything thrown in the try block, including the status exception above, is passed on
         // unchanged rather than wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((VerseOfDayLoad)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
