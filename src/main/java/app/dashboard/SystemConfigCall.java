/*
 * Builds a configuration request from the view model's baseUrl and authToken plus the captured
 * goals, timezone and mode each time invokeSuspend runs, and returns the result unread. The JSON
 * body gets its keys in the order goals, priorityStats, timezone, mode.
 */
package app.dashboard;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Sends a POST to "/system/config" with goals, priorityStats, timezone and mode. Unlike
 * CraftItemCall, it returns the response object itself, without reading the body or passing it to
 * closeWithSuppressed.
 */
public final class SystemConfigCall extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
   /**
    * Each element must be a String: the loop in invokeSuspend casts every goal, so any other type
    * fails there.
    */
   public final List goals;
   public final SystemViewModel viewModel;
   public final String timezone;
   public final String mode;

   /**
    * The parameter order (viewModel, timezone, mode, goals) differs from the field order; create
    * passes them back in parameter order.
    */
   public SystemConfigCall(SystemViewModel viewModel, String timezone, String mode, List goals, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.goals = goals;
      this.viewModel = viewModel;
      this.timezone = timezone;
      this.mode = mode;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new SystemConfigCall(this.viewModel, this.timezone, this.mode, this.goals, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SystemConfigCall)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result passed in is rethrown before any JSON is built.
      kotlin.ResultKt.throwOnFailure(result);
      List goals = this.goals;
      // The list is sized from the count of goals when it is a Collection, else 10; for example,
      // three goals give three JSON string items in the same order, and an empty list gives an
      // empty array.
      ArrayList goalItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(goals, 10));
      for (String goal : (Iterable<String>) goals) {
         goalItems.add(kotlinx.serialization.json.JsonElementKt.JsonPrimitive(goal));
      }
      kotlinx.serialization.json.JsonArray goalsJson = new kotlinx.serialization.json.JsonArray(goalItems);
      // priorityStats is always sent as an empty array
      ArrayList statItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(kotlin.collections.EmptyList.INSTANCE, 10));
      kotlinx.serialization.json.JsonArray statsJson = new kotlinx.serialization.json.JsonArray(statItems);
      V7.s_2 body = new V7.s_2();
      body.b("goals", goalsJson);
      body.b("priorityStats", statsJson);
      E.n_2.g0("timezone", this.timezone, body);
      E.n_2.g0("mode", this.mode, body);
      String json = body.a().toString();
      Y7.u_2 requestBuilder = new Y7.u_2();
      SystemViewModel viewModel = this.viewModel;
      // baseUrl and authToken are read when invokeSuspend runs, not at construction, so later
      // changes to the view model apply.
      A4.c_2.u(viewModel.baseUrl, "/system/config", requestBuilder);
      com.google.mediapipe.tasks.components.containers.a_2.t("Bearer ", viewModel.authToken, requestBuilder, "Authorization");
      Y7.y_2 bodyFactory = Y7.z.Companion;
      Pattern mediaTypePattern = Y7.q_2.c;
      okhttp3.Request request = com.google.mediapipe.tasks.components.containers.a_2.f("application/json", bodyFactory, json, requestBuilder, "POST");
      return new Y7.s_2(viewModel.httpClient).b(request).g();
   }
}
