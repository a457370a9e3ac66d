/*
 * Sends an authenticated HTTP DELETE for one contact, run as a coroutine. The captured
 * MealPlanViewModel supplies the base URL and bearer token. create copies the client and contact
 * id into each new run. invokeSuspend builds the request and returns whatever WaveMath.execute
 * yields for it.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import compat.kotlin.SuspendLambda;
import app.text2.Strings;
import app.ui.components3.WaveMath;

public final class ContactFetchRequest extends SuspendLambda implements Function2 {
   public final MealPlanViewModel client;
   public final String contactId;

   public ContactFetchRequest(MealPlanViewModel client, String contactId, Continuation continuation) {
      super(2, continuation);
      this.client = client;
      this.contactId = contactId;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ContactFetchRequest(this.client, this.contactId, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ContactFetchRequest) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      okhttp3.Request.Builder request = new okhttp3.Request.Builder();
      MealPlanViewModel client = this.client;
      // The URL is the base URL, then "/contacts/", then the id as given, so base "b" with id "42"
      // gives "b/contacts/42".
      request.url(Strings.concat(client.baseUrl, "/contacts/") + this.contactId);
      // The token is read from the client when the coroutine runs, not when it is constructed.
      request.header("Authorization", "Bearer " + client.authToken);
      request.delete();
      return WaveMath.execute(request.build());
   }
}
