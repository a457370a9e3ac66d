/*
 * Coroutine body bound to a SleepViewModel; invoke builds a fresh copy through create and runs
 * invokeSuspend once with Unit. invokeSuspend reads baseUrl and authToken from the view model when
 * it runs, not when the lambda is created. Any failure, including the non-success exception it
 * raises itself, leaves through sneakyThrow unchanged.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.ui.components3.WaveMath;

/**
 * Coroutine body that reads baseUrl + "/sleep" with the token in the Authorization header. It returns the
 * result of p() on the response body, or null when there is no body.
 */
public final class FetchSleep extends SuspendLambda implements Function2 {
   public final SleepViewModel viewModel;

   public FetchSleep(SleepViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new FetchSleep(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FetchSleep)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         ResultKt.throwOnFailure(result);
         SleepViewModel sleepViewModel = this.viewModel;
         String url = sleepViewModel.baseUrl + "/sleep";
         Y7.u_2 request = new Y7.u_2();
         request.i(url);
         request.f("Authorization", "Bearer " + sleepViewModel.authToken);
         request.e();
         Y7.B_2 response = new Y7.B_2(WaveMath.buildConfig(request.b()));
         // When response.d() is false, the response is closed first, but only if its type
         // implements AutoCloseable. Then an Exception whose message is "HTTP " followed by
         // response.T is thrown, so the caller gets no body in that case.
         if (!response.d()) {
            Object closeable = response;
            if (closeable instanceof AutoCloseable) {
               ((AutoCloseable) closeable).close();
            }
            throw new Exception("HTTP " + response.T);
         }

         Y7.D_2 responseBody = response.W;
         return responseBody != null ? responseBody.p() : null;
      } catch (Throwable thrown) {
         // Every Throwable caught here, checked or not, is rethrown as the same object without
         // being wrapped, so callers see the original type and message.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable is thrown as is. The method
      // never returns; its RuntimeException return type only lets callers write throw
      // sneakyThrow(...).
      throw (T) thrown;
   }
}
