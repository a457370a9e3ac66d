/*
 * Coroutine body bound to a TaskViewModel and a task id; create copies both onto a new instance,
 * and invoke runs that instance's invokeSuspend once with Unit. The URL and bearer header are
 * assembled from the view model's current baseUrl and authToken when the body runs.
 */
package app.dashboard;

import app.text2.Strings;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.ui.components3.WaveMath;

/**
 * Coroutine body that requests a single task by id. The token is passed in the Authorization header.
 */
public final class FetchTask extends SuspendLambda implements Function2 {
   public final TaskViewModel viewModel;
   public final String id;

   public FetchTask(TaskViewModel viewModel, String id, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.id = id;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new FetchTask(this.viewModel, this.id, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FetchTask)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Y7.u_2 request = new Y7.u_2();
      TaskViewModel taskViewModel = this.viewModel;
      String baseUrl = taskViewModel.baseUrl;
      String token = taskViewModel.authToken;
      // The id is appended as given after baseUrl and "/tasks/". For example, a baseUrl ending in
      // "/api" with id "7" gives a URL ending in "/api/tasks/7".
      String url = Strings.startBuilder(baseUrl, "/tasks/").append(this.id).toString();
      request.i(url);
      request.f("Authorization", "Bearer " + token);
      Y7.u_2.d(request);
      // There is no status check or try block here: whatever WaveMath.buildConfig returns for the
      // built request becomes the coroutine's result, and any exception it throws propagates as
      // is.
      return WaveMath.buildConfig(request.b());
   }
}
