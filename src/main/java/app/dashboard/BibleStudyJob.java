/*
 * Builds a JSON request about a Bible passage and posts it to the backend's "/bible/study"
 * endpoint, returning the response body text. The passage reference and text are always sent,
 * while question, topic and chat history are added only when present. String values are escaped by
 * hand before being spliced into the body, except history entries, which go through JsonPrimitive
 * and JsonArray. create copies every captured field into a fresh instance, and invoke runs that
 * copy at once with Unit as the resumed value. Any error, including checked ones from the network
 * call, leaves invokeSuspend unchanged through sneakyThrow.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonElementKt;
import Y7.q_2;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import Y7.B_2;
import okhttp3.ResponseBody;
import Y7.r_2;
import Y7.u_2;
import Y7.y_2;
import com.google.mediapipe.tasks.components.containers.a_2;
import format.StringFormat;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import app.text2.Strings;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BibleStudyJob extends SuspendLambda implements Function2 {
  public final String reference;
  
  public final String text;
  
  public final String question;
  
  public final String topic;
  
  public final List history;
  
  public final AssistantViewModel config;
  
  /**
   * Base URL and API key are read from config when the job runs, not when it is built.
   */
  public BibleStudyJob(AssistantViewModel config, String reference, String text, String question, String topic, List history, Continuation completion) {
     super(2, completion);
     this.reference = reference;
     this.text = text;
     this.question = question;
     this.topic = topic;
     this.history = history;
     this.config = config;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
     return new BibleStudyJob(this.config, this.reference, this.text, this.question, this.topic, this.history, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
     return ((BibleStudyJob)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
     try {
        // Rethrows at once if the coroutine was resumed with a failure, before any request is
        // built.
        ResultKt.throwOnFailure(result);
        // Backslashes first, then quotes, so the values stay inside their JSON strings
        String reference = escapeControls(StringsKt.replace(StringsKt.replace(this.reference, "\\", "\\\\", false), "\"", "\\\"", false));
        // The passage text is escaped in the same order as the reference, so a quote already
        // preceded by a backslash ends up as three backslashes and a quote.
        String text = escapeControls(StringsKt.replace(StringsKt.replace(this.text, "\\", "\\\\", false), "\"", "\\\"", false));
        // Stays empty when history has no entries, so the "history" key is left out of the body
        // entirely.
        String historyPart = "";
        String question = this.question;
        // A null question leaves out the whole ",\"question\":..." fragment rather than sending a
        // null value; topic is handled the same way below.
        String questionPart = question != null ? Strings.concat(",\"question\":\"", escapeControls(StringsKt.replace(StringsKt.replace(question, "\\", "\\\\", false), "\"", "\\\"", false)), "\"") : "";
        String topic = this.topic;
        String topicPart = topic != null ? Strings.concat(",\"topic\":\"", escapeControls(StringsKt.replace(StringsKt.replace(topic, "\\", "\\\\", false), "\"", "\\\"", false)), "\"") : "";
        List history = this.history;
        if (!history.isEmpty()) {
           ArrayList messages = new ArrayList<>();
           // Each history entry must be a Pair of two Strings, role first and content second, or
           // the casts fail.
           for (Pair entry : (List<Pair>) history) {
              String role = (String) entry.getFirst();
              String content = (String) entry.getSecond();
              Map map = new LinkedHashMap<>();
              JsonPrimitive roleElement = JsonElementKt.JsonPrimitive(role);
              Intrinsics.checkNotNullParameter(roleElement, "element");
              map.put("role", roleElement);
              JsonPrimitive contentElement = JsonElementKt.JsonPrimitive(content);
              Intrinsics.checkNotNullParameter(contentElement, "element");
              map.put("content", contentElement);
              messages.add(new JsonObject(map));
           }
           // JsonArray's string form supplies its own quoting and escaping, so these values skip
           // escapeControls.
           historyPart = ",\"history\":" + new JsonArray(messages);
        }
        // The fixed reference and text part comes first, then the optional question, topic and
        // history fragments, then the closing brace.
        String body = a_2.p(StringFormat.concat("{\"reference\":\"", reference,
                "\",\"text\":\"", text, "\""), questionPart, topicPart, historyPart, "}");
        Request.Builder requestBuilder = new Request.Builder();
        AssistantViewModel config = this.config;
        requestBuilder.url(config.baseUrl + "/bible/study");
        requestBuilder.header("Authorization", "Bearer " + config.apiKey);
        RequestBody.Companion companion = RequestBody.Companion;
        Pattern pattern = q_2.c;
        Request request = a_2.f("application/json", companion, body, requestBuilder, "POST");
        r_2 clientBuilder = new r_2();
        clientBuilder.a(60L, TimeUnit.SECONDS);
        B_2 response = new Y7.s_2(clientBuilder).newCall(request).execute();
        // On the failure branch the body is closed before throwing, so the connection is not left
        // open, and the exception message carries response.T.
        if (!response.d()) {
           if (response.body != null) response.body.close();
           throw new Exception("HTTP " + response.T);
        }
        ResponseBody responseBody = response.body;
        // A response with no body yields null rather than an empty string.
        return responseBody != null ? responseBody.string() : null;
     } catch (Throwable error) {
        // The caught Throwable is rethrown as the same object, not wrapped, so callers see the
        // original IOException or HTTP exception.
        throw sneakyThrow(error);
     }
  }

  // Writes characters below U+0020 as \\uXXXX so they are valid inside JSON strings
  private static String escapeControls(String value) {
     StringBuilder sb = new StringBuilder(value.length());
     for (int i = 0; i < value.length(); i++) {
        char c = value.charAt(i);
        if (c < 0x20) sb.append(String.format("\\u%04x", (int) c)); else sb.append(c);
     }
     return sb.toString();
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
     // The cast to T is erased at runtime, so the original object is thrown; the RuntimeException
     // return type only lets callers write "throw sneakyThrow(e)".
     throw (T) thrown;
  }
}
