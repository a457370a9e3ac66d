/*
 * Records water intake by posting {"amountMl":N} to the backend's "/health/water" path with the
 * view model's bearer token. The request is handed to WaveMath.buildConfig, whose result is
 * returned. create copies the amount and view model into a new instance for each run.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import Y7.q_2;
import okhttp3.RequestBody;
import Y7.u_2;
import Y7.y_2;
import app.util.Lerp;
import com.google.mediapipe.tasks.components.containers.a_2;
import kotlin.ResultKt;
import kotlin.Unit;
import java.util.regex.Pattern;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import app.ui.components3.WaveMath;
import kotlin.jvm.functions.Function2;

public final class LogWaterJob extends SuspendLambda implements Function2 {
  public final int amountMl;
  
  public final NutritionViewModel viewModel;
  
  public LogWaterJob(int amountMl, NutritionViewModel viewModel, Continuation completion) {
     super(2, completion);
     this.amountMl = amountMl;
     this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
     return new LogWaterJob(this.amountMl, this.viewModel, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
     return ((LogWaterJob)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
     ResultKt.throwOnFailure(result);
     // The int is appended as plain digits, so no escaping is needed; an amount of 250 gives
     // {"amountMl":250}.
     String body = Lerp.buildString(new StringBuilder("{\"amountMl\":"), this.amountMl, "}");
     u_2 requestBuilder = new u_2();
     NutritionViewModel viewModel = this.viewModel;
     // baseUrl and authToken are read at run time, so a token set after the job was built is still
     // used.
     requestBuilder.i(viewModel.baseUrl + "/health/water");
     requestBuilder.f("Authorization", "Bearer " + viewModel.authToken);
     y_2 companion = Y7.z.Companion;
     Pattern pattern = q_2.c;
     return WaveMath.buildConfig(a_2.f("application/json", companion, body, requestBuilder, "POST"));
  }
}
