/*
 * Coroutine body that starts a system quest. It builds a JSON object with the id and, when
 * present, project and problem, and passes it with "POST", "application/json", the auth token and
 * the /system/quest/systems-start path under the view model's baseUrl to helper calls that
 * assemble the request. The call runs synchronously on api.httpClient and returns the body text.
 * An IOException surfaces as an UncheckedIOException.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import http.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import http.RequestBodyCompanion;
import okhttp3.ResponseBody;
import kotlinx.serialization.json.JsonObjectBuilder;
import compat.kotlin.SuspendLambda;
import app.anim.Lerp;
import app.ui.PartnerPanelContent;
import com.google.mediapipe.tasks.components.containers.a_2;

import java.util.regex.Pattern;

public final class StartSystemQuestJob extends SuspendLambda implements Function2 {
   public final SystemViewModel api;
   public final long id;
   public final String project;
   public final String problem;

   public StartSystemQuestJob(SystemViewModel api, long id, String project, String problem, Continuation continuation) {
      super(2, continuation);
      this.api = api;
      this.id = id;
      this.project = project;
      this.problem = problem;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Copies all four captured values into a fresh instance, so each run starts with its own
      // continuation.
      String project = this.project;
      String problem = this.problem;
      return new StartSystemQuestJob(this.api, this.id, project, problem, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((StartSystemQuestJob)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      JsonObjectBuilder builder = new JsonObjectBuilder();
      PartnerPanelContent.putNumberArg(builder, "id", new Long(this.id));
      String value = this.project;
      // A null project or problem is left out of the object instead of being written as null. For
      // example, id 7, project "p" and a null problem give only the keys id and project.
      if (value != null) {
         PartnerPanelContent.putString("project", value, builder);
      }

      value = this.problem;
      if (value != null) {
         PartnerPanelContent.putString("problem", value, builder);
      }

      String json = builder.build().toString();
      okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
      SystemViewModel api = this.api;
      Lerp.setUrl(api.baseUrl, "/system/quest/systems-start", requestBuilder);
      a_2.t("Bearer ", api.authToken, requestBuilder, "Authorization");
      okhttp3.RequestBody.Companion companion = RequestBody.Companion;
      Pattern typePattern = MediaType.typeRegex;
      Request request = a_2.f("application/json", companion, json, requestBuilder, "POST");
      try {
         // execute() blocks the calling thread until the response arrives. body.string() then
         // reads the whole body, and a missing body gives null.
         ResponseBody body = api.httpClient.newCall(request).execute().body();
         return body != null ? body.string() : null;
      } catch (java.io.IOException e) {
         // Wraps the checked IOException so it propagates as unchecked, with the original as its
         // cause.
         throw new java.io.UncheckedIOException(e);
      }
   }
}
