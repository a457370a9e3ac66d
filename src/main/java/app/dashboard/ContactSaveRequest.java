/*
 * Posts one contact record as JSON to the client's contacts endpoint, run as a coroutine. create
 * copies the client and the eight captured strings into each new run. invokeSuspend packs them
 * into name/value pairs, serialises them through MealPlanViewModel.toJson, attaches the client's
 * bearer token and sends a POST.
 */
package app.dashboard;

import app.util.Pair2;
import kotlin.ResultKt;
import kotlin.Unit;
import app.compose.util.RebuildScreenKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import http.MediaType;
import compat.kotlin.SuspendLambda;
import app.ui.components3.WaveMath;
import app.util.Lerp;
import com.google.mediapipe.tasks.components.containers.a_2;
import okhttp3.RequestBody;

public final class ContactSaveRequest extends SuspendLambda implements Function2 {
   public final MealPlanViewModel client;
   public final String name;
   public final String description;
   public final String email;
   public final String phone;
   public final String whatsapp;
   public final String instagram;
   public final String telegramUsername;
   public final String relationship;

   public ContactSaveRequest(MealPlanViewModel client, String name, String description, String email, String phone, String whatsapp, String instagram, String telegramUsername, String relationship, Continuation continuation) {
      super(2, continuation);
      this.client = client;
      this.name = name;
      this.description = description;
      this.email = email;
      this.phone = phone;
      this.whatsapp = whatsapp;
      this.instagram = instagram;
      this.telegramUsername = telegramUsername;
      this.relationship = relationship;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ContactSaveRequest(this.client, this.name, this.description, this.email, this.phone, this.whatsapp, this.instagram, this.telegramUsername, this.relationship, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ContactSaveRequest) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      String empty = "";
      String description = this.description;
      String email = this.email;
      String phone = this.phone;
      String whatsapp = this.whatsapp;
      String instagram = this.instagram;
      String telegram = this.telegramUsername;

      // The array order fixes the order in which pairs reach toJson. telegram_username is the one
      // key whose spelling differs from its field name.
      Pair2[] fields = new Pair2[8];
      fields[0] = new Pair2("name", this.name);
      // Each optional field maps null to an empty string, so every key is present in the body. For
      // example, a contact holding only a phone number still sends description, email, whatsapp,
      // instagram and telegram_username as empty strings.
      fields[1] = new Pair2("description", description == null ? "" : description);
      fields[2] = new Pair2("email", email == null ? "" : email);
      fields[3] = new Pair2("phone", phone == null ? "" : phone);
      fields[4] = new Pair2("whatsapp", whatsapp == null ? "" : whatsapp);
      fields[5] = new Pair2("instagram", instagram == null ? "" : instagram);
      fields[6] = new Pair2("telegram_username", telegram != null ? telegram : empty);
      // name and relationship get no null substitution and go to toJson as held.
      fields[7] = new Pair2("relationship", this.relationship);

      MealPlanViewModel client = this.client;
      String content = MealPlanViewModel.toJson(client, fields);
      okhttp3.Request.Builder request = new okhttp3.Request.Builder();
      // Base URL and token are read from the client when the coroutine runs, not when it was
      // constructed, so a token changed before the run is the one sent.
      Lerp.setUrl(client.baseUrl, "/contacts", request);
      a_2.t("Bearer ", client.authToken, request, "Authorization");
      // The body is declared as application/json and attached with an explicit POST method.
      okhttp3.MediaType mediaType = RebuildScreenKt.toMediaType("application/json");
      request.method("POST", RequestBody.Companion.create(content, mediaType));
      // The reply is closed unread; only an error thrown by execute reaches the caller.
      WaveMath.execute(request.build()).close();
      return Unit.INSTANCE;
   }
}
