/*
 * Coroutine body that sends a quick-task request to the task view model's server. It turns title,
 * priority, recurrence and an optional deadline into JSON primitives and writes them as a JSON
 * object string. It then attaches the bearer token and returns the result of executing the
 * request. invoke creates a fresh instance for each run, carrying the same five captured values.
 */
package app.dashboard;

import collections.CollectionUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import okhttp3.Request.Builder;
import http.MediaType;
import okhttp3.RequestBody;
import http.RequestBodyCompanion;
import app.json2.JsonAccess;
import kotlin.Unit;
import app.reader.LambdaDispatcher;
import compat.kotlin.SuspendLambda;
import app.ui.components3.WaveMath;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.ResultKt;

public final class QuickTaskPost extends SuspendLambda implements Function2 {
   public final String deadline;
   public final String priority;
   public final String recurrence;
   public final TaskViewModel viewModel;
   public final String title;

   public QuickTaskPost(TaskViewModel viewModel, String title, String priority, String recurrence, String deadline, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.title = title;
      this.priority = priority;
      this.recurrence = recurrence;
      this.deadline = deadline;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new QuickTaskPost(viewModel, title, priority, recurrence, deadline, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // LinkedHashMap keeps insertion order, so the JSON lists title, priority, recurrence and
      // then deadline.
      Map map = new LinkedHashMap<>();
      JsonPrimitive titleElement = JsonAccess.jsonPrimitive(title);
      map.put("title", titleElement);
      JsonPrimitive priorityElement = JsonAccess.jsonPrimitive(priority);
      map.put("priority", priorityElement);
      JsonPrimitive recurrenceElement = JsonAccess.jsonPrimitive(recurrence);
      map.put("recurrence", recurrenceElement);
      String deadline = this.deadline;
      // A null deadline leaves the key out entirely rather than writing a JSON null, so the object
      // then has three entries.
      if (deadline != null) {
         JsonPrimitive deadlineElement = JsonAccess.jsonPrimitive(deadline);
         map.put("deadline", deadlineElement);
      }

      // Writes the entries out as a JSON object.
      String json = CollectionUtils.joinToString(map.entrySet(), ",", "{", "}", new LambdaDispatcher(25), 24);
      Builder builder = new Builder();
      TaskViewModel model = viewModel;
      // The path is appended straight to baseUrl, with no handling of separators.
      builder.url(model.baseUrl + "/tasks/quick");
      builder.header("Authorization", "Bearer " + model.authToken);
      okhttp3.RequestBody.Companion companion = RequestBody.Companion;
      Pattern pattern = MediaType.PATTERN;
      // The executed result is returned as is, unlike the loaders that read the body, so the
      // caller receives the response object itself rather than body text.
      return WaveMath.execute(com.google.mediapipe.tasks.components.containers.a_2.f("application/json", companion, json, builder, "POST"));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((QuickTaskPost)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
