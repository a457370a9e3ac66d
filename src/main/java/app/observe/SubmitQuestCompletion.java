/*
 * Coroutine body that reports a finished quest to the server and turns the reply into a
 * QuestOutcome. It reads the device token, posts a JSON payload with the quest id and any proof
 * text or image URLs, then reads and closes the response. It decides success from the reply body
 * alone and never looks at the HTTP status. A success also publishes the award on
 * QuestRepository.eventFlow. Errors raised inside the main try block do not escape; they become a
 * failed outcome carrying a message.
 */
package app.observe;

import app.auth.AuthStore;
import app.compose.util.RebuildScreenKt;
import kotlinx.coroutines.CoroutineScope;
import app.ui.screens2.ScreenComposables;
import app.voice.flow.MutableStateFlow;
import app.util.Pair2;
import kotlin.ResultKt;
import compat.kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import Y7.s_2;
import okhttp3.Request.Builder;
import http.HttpResponse;
import http.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import android.content.Context;
import java.util.List;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class SubmitQuestCompletion extends SuspendLambda implements Function2 {

   public Object scope;

   public final List proofImageUrls;
   public final Context context;
   public final long questId;

   public final String proofText;

   public SubmitQuestCompletion(Context context, long questId, String proofText, List proofImageUrls, Continuation continuation) {
      super(2, continuation);
      this.proofImageUrls = proofImageUrls;
      this.context = context;
      this.questId = questId;
      this.proofText = proofText;

   }

    @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Each run gets a fresh instance with the same captured arguments, and the scope is stored
      // for invokeSuspend.
      SubmitQuestCompletion completion = new SubmitQuestCompletion(context, questId, proofText, this.proofImageUrls, continuation);
      completion.scope = value;
      return completion;
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((SubmitQuestCompletion)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

    @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any request is made.
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;
      Context context = this.context;
      long questId = this.questId;
      List proofImageUrls = this.proofImageUrls;

      Object outcome;
      try {
         AuthStore.INSTANCE.getClass();
         String token = AuthStore.getDeviceToken(context);
         // Caught below, so an unsigned device gets a failed outcome with the message Not signed
         // in.
         if (token == null) {
            throw new IllegalStateException("Not signed in");
         }
         JSONObject payload = new JSONObject().put("questId", questId);

         if (proofText != null) {
            payload.put("proofText", proofText);
         }

         if (!proofImageUrls.isEmpty()) {
            // The full list goes out as an array, and its first element also goes out as a single
            // field.
            payload.put("proofImageUrls", new JSONArray(proofImageUrls));
            payload.put("proofImageUrl", CollectionsKt.first(proofImageUrls));
         }

         s_2 client = QuestRepository.httpClient;
         Builder request = new Builder();
         request.url("https://api.brightpath.example/system/quest/complete");
         request.header("Authorization", "Bearer ".concat(token));
         String json = payload.toString();
         Pattern typePattern = MediaType.TYPE_PATTERN;
         okhttp3.MediaType mediaType = RebuildScreenKt.parseMediaType("application/json");
         RequestBody.Companion.getClass();
         request.method("POST", RequestBody.Companion.create(json, mediaType));
         HttpResponse response = client.newCall(request.build()).execute();

         String body;
         try {
            ResponseBody responseBody = response.body;
            if (responseBody != null) {
               body = responseBody.string();
            } else {
               body = null;
            }
            // A missing body becomes an empty string, which then fails to parse below.
            if (body == null) {
               body = "";
            }
         } catch (Throwable failure) {
            // close the response, keeping the original failure
            ScreenComposables.closeWithSuppressed(response, failure);
            throw failure;
         }

         ScreenComposables.closeWithSuppressed(response, null);
         Object parsed;
         try {
            parsed = new JSONObject(body);
         } catch (Throwable failure) {
            parsed = ResultKt.createFailure(failure);
         }

         // A body that is not a JSON object is treated as an empty object. For example, an empty
         // body gives no awardedXp and no messages, so the outcome is a failure with the default
         // retry text.
         JSONObject reply = (JSONObject)(Result.exceptionOrNull(parsed) != null ? new JSONObject() : parsed);

         // optString gives an empty string for a missing key, and blank values are turned into
         // null so only real text is used.
         String error = reply.optString("error");
         if (StringsKt.isBlank(error)) {
            error = null;
         }

         String reason = reply.optString("reason");
         if (StringsKt.isBlank(reason)) {
            reason = null;
         }

         // Success needs both no error text and an awardedXp key; a reason, if present, is kept as
         // the success message.
         if (error == null && reply.has("awardedXp")) {
            int awardedXp = reply.optInt("awardedXp");
            QuestRepository.INSTANCE.getClass();
            MutableStateFlow events = QuestRepository.eventFlow;
            kotlin.Pair award = new kotlin.Pair(Long.valueOf(questId), Integer.valueOf(awardedXp));
            events.getClass();
            events.setValue(null, award);
            outcome = new QuestOutcome(reason, awardedXp, true);
         } else {
            String message;
            // The reason wins over the error text, and the fixed retry text is used only when both
            // are absent.
            if (reason == null) {
               message = error;
               if (message == null) {
                  message = "It didn't go through. Try again.";
               }
            } else {
               message = reason;
            }

            outcome = new QuestOutcome(message, 0, false);
         }
      } catch (Throwable failure) {
         outcome = ResultKt.createFailure(failure);
      }

      // A thrown failure, such as a network error or a missing token, becomes a failed outcome
      // with its message, or with a fixed no-connection text when it has none.
      Throwable failure = Result.exceptionOrNull(outcome);
      if (failure != null) {
         String message = failure.getMessage();
         if (message == null) {
            message = "No connection to Brightpath.";
         }

         outcome = new QuestOutcome(message, 0, false);
      }

      return outcome;
   }
}
