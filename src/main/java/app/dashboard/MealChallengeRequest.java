/*
 * Posts a meal challenge to /system/meal/challenge and returns the reply text, run as a coroutine.
 * create carries the API object, meal slot and quest id into each run. invokeSuspend builds a
 * two-key JSON object and sends it with the API's bearer token through the API's httpClient. It
 * yields the body text on success, or null otherwise.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import http.HttpResponse;
import okhttp3.ResponseBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import http.RequestBodyCompanion;
import kotlinx.serialization.json.JsonObjectBuilder;
import compat.kotlin.SuspendLambda;
import app.ui.PartnerPanelContent;
import app.util.Lerp;
import com.google.mediapipe.tasks.components.containers.a_2;

public final class MealChallengeRequest extends SuspendLambda implements Function2 {
   public final SystemViewModel $api;
   public final String $mealSlot;
   public final Long $questId;

   public MealChallengeRequest(SystemViewModel api, String mealSlot, Long questId, Continuation continuation) {
      super(2, continuation);
      this.$api = api;
      this.$mealSlot = mealSlot;
      this.$questId = questId;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new MealChallengeRequest(this.$api, this.$mealSlot, this.$questId, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((MealChallengeRequest) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      JsonObjectBuilder json = new JsonObjectBuilder();
      String mealSlot = this.$mealSlot;
      String key = "mealSlot";
      // A missing meal slot is sent as "meal", so the mealSlot key is always present.
      if (mealSlot == null) {
         mealSlot = "meal";
      }

      PartnerPanelContent.putString(key, mealSlot, json);
      Long questId = this.$questId;
      // questId may be null; it is handed to putNumber as is, and putNumber decides how a null is
      // written.
      PartnerPanelContent.putNumber(json, "questId", questId);
      String body = json.build().toString();

      okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
      SystemViewModel api = this.$api;
      Lerp.setUrl(api.baseUrl, "/system/meal/challenge", builder);
      a_2.t("Bearer ", api.authToken, builder, "Authorization");
      okhttp3.RequestBody.Companion companion = RequestBody.Companion;
      Request request = a_2.f("application/json", companion, body, builder, "POST");
      // The call goes through api.httpClient, so that client's settings apply, and the raw
      // response is wrapped in HttpResponse for the checks below.
      HttpResponse response = new HttpResponse(Y7.s_2.execute(api.httpClient.newCall(request)));
      // text stays null both for a non-successful status and for a success with no body, so the
      // return value alone cannot tell these apart.
      String text = null;
      if (response.isSuccessful()) {
         ResponseBody responseBody = response.body;
         if (responseBody != null) {
            text = new Y7.D_2(responseBody).p();
         }
      } else if (response.body != null) {
         response.body.close();
      }

      return text;
   }
}
