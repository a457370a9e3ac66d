/*
 * Coroutine body that runs one prepared OkHttp request on the repository's httpClient and returns
 * a Pair2 of the status code and the full body text. The response is closed on both the success
 * path and the failure path.
 */
package app.dashboard;

import app.util.Pair2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import http.HttpResponse;
import okhttp3.Request;
import okhttp3.ResponseBody;
import compat.kotlin.SuspendLambda;
import app.ui.screens2.ScreenComposables;

public final class FetchCurrentTaskJob extends SuspendLambda implements Function2 {
   public final SystemViewModel repository;
   public final Request request;

   public FetchCurrentTaskJob(SystemViewModel repository, Request request, Continuation continuation) {
      // The 2 is the arity of the Function2 this lambda implements, covering the scope and the
      // continuation.
      super(2, continuation);
      this.repository = repository;
      this.request = request;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new FetchCurrentTaskJob(this.repository, this.request, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each invoke builds a fresh instance through create, so each run gets its own continuation.
      return ((FetchCurrentTaskJob)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      HttpResponse response = new HttpResponse(Y7.s_2.execute(this.repository.httpClient.newCall(this.request)));
      Pair2 codeAndBody;
      try {
         int code = response.code;
         Integer codeValue = new Integer(code);
         ResponseBody body = response.body;
         // A missing body yields an empty string, so the pair's second element is never null.
         String text = body != null ? body.string() : "";
         codeAndBody = new Pair2(codeValue, text);
      } catch (Throwable e) {
         try {
            throw Y7.s_2.sneakyThrow(e);
         } finally {
            ScreenComposables.closeWithSuppressed(response, e);
         }
      }

      // Called only after body.string() has read the whole body into text, so the returned pair no
      // longer needs the open response.
      ScreenComposables.closeWithSuppressed(response, null);
      return codeAndBody;
   }
}
