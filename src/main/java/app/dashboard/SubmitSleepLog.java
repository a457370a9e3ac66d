/*
 * Coroutine body bound to a SleepViewModel and three strings; create copies all four onto a fresh
 * instance, and invoke runs invokeSuspend once with Unit. The body text is assembled in a fixed
 * key order: bedtime, the optional wakeTime, then quality. It is handed to a_2.f together with the
 * request, the "application/json" type and the method name "POST". Base URL and token are read
 * from the view model when the body runs.
 */
package app.dashboard;

import app.text2.Strings;
import com.google.mediapipe.tasks.components.containers.a_2;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.ui.components3.WaveMath;

/**
 * Coroutine body that builds a JSON body from bedtime, wakeTime and quality and sends it to
 * baseUrl + "/sleep". The token goes in the Authorization header.
 */
public final class SubmitSleepLog extends SuspendLambda implements Function2 {
   public final String wakeTime;
   public final String bedtime;
   public final String quality;
   public final SleepViewModel viewModel;

   public SubmitSleepLog(SleepViewModel viewModel, String wakeTime, String bedtime, String quality, Continuation completion) {
      super(2, completion);
      this.wakeTime = wakeTime;
      this.bedtime = bedtime;
      this.quality = quality;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SubmitSleepLog(this.viewModel, this.wakeTime, this.bedtime, this.quality, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SubmitSleepLog)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The JSON body is built by hand; wakeTime is left out when absent.
      String wakeTimeValue = wakeTime;
      // Example: wakeTime "06:45" yields the fragment ,"wakeTime":"06:45" including its leading
      // comma. null yields an empty string, so no key appears and no stray comma is left.
      String wakeTimePart = wakeTimeValue != null ? Strings.concat3(",\"wakeTime\":\"", wakeTimeValue, "\"") : "";
      StringBuilder builder = new StringBuilder("{\"bedtime\":\"");
      a_2.w(builder, bedtime, "\"", wakeTimePart, ",\"quality\":\"");
      String body = Strings.finishBuilder(builder, quality, "\"}");
      Y7.u_2 request = new Y7.u_2();
      SleepViewModel sleepViewModel = viewModel;
      request.i(sleepViewModel.baseUrl + "/sleep");
      request.f("Authorization", "Bearer " + sleepViewModel.authToken);
      Y7.y_2 bodyCompanion = Y7.z.Companion;
      Pattern mediaTypePattern = Y7.q_2.c;
      // There is no try block or status check: a failure surfaces as whatever a_2.f or
      // WaveMath.buildConfig throws, and buildConfig's return value becomes the coroutine's
      // result.
      return WaveMath.buildConfig(a_2.f("application/json", bodyCompanion, body, request, "POST"));
   }
}
