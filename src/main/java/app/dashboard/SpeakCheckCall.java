/*
 * Coroutine body that asks the speak-check endpoint to compare an expected phrase with what was
 * said. It returns a Triple of the pass flag, the transcript and the feedback, or null on failure.
 * create copies the view model and both texts into a new instance for a fresh continuation, and
 * invoke runs it at once. invokeSuspend sends a POST whose query carries both texts, reads and
 * closes the reply, then takes ok, transcript and feedback from the JSON object and uses a default
 * for each one that is absent.
 */
package app.dashboard;

import app.compose.util.RebuildScreenKt;
import kotlinx.coroutines.CoroutineScope;
import http.HttpResponse;
import http.MediaType;
import okhttp3.RequestBody;
import http.RequestBodyCompanion;
import okhttp3.ResponseBody;
import kotlin.io.CloseableKt;
import app.json2.JsonAccess;
import java.net.URLEncoder;
import java.util.regex.Pattern;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlin.text.StringsKt;

public final class SpeakCheckCall extends SuspendLambda implements Function2 {
    public final SystemViewModel api;
    public final String expected;
    /**
     * Text the user said; it also becomes the transcript in the result when the reply has no
     * string transcript.
     */
    public final String said;

    public SpeakCheckCall(SystemViewModel api, String expected, String said, Continuation continuation) {
        super(2, continuation);
        this.api = api;
        this.expected = expected;
        this.said = said;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SpeakCheckCall(this.api, this.expected, this.said, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((SpeakCheckCall) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String saidText = this.said;
        SystemViewModel scope = this.api;
        ResultKt.throwOnFailure(result);
        Triple triple = null;
        boolean ok = false;
        HttpResponse response;
        try {
            okhttp3.Request.Builder httpRequest = new okhttp3.Request.Builder();
            StringBuilder sb = new StringBuilder();
            sb.append(scope.baseUrl);
            sb.append("/japanese/speak-check?expected=");
            // Both query values are URL-encoded as UTF-8 before being appended.
            String encodedExpected = URLEncoder.encode(this.expected, "UTF-8");
            String encodedSaid = URLEncoder.encode(saidText, "UTF-8");
            sb.append(encodedExpected);
            sb.append("&said=");
            sb.append(encodedSaid);
            httpRequest.url(sb.toString());
            httpRequest.header("Authorization", "Bearer " + scope.authToken);
            okhttp3.RequestBody.Companion companion = RequestBody.Companion;
            // The request body is zero bytes; both texts travel only in the query string.
            byte[] bytes = new byte[0];
            Pattern pattern = MediaType.TYPE_REGEX;
            httpRequest.method("POST", RequestBodyCompanion.createBody(companion, bytes, RebuildScreenKt.parseMediaType("audio/wav"), 0, 6));
            response = new HttpResponse(Y7.s_2.execute(scope.httpClient.newCall(httpRequest.build())));
        } catch (Exception e) {
            return triple;
        }
        boolean isSuccessful;
        String feedback;
        String string;
        try {
            isSuccessful = response.isSuccessful();
            ResponseBody body = response.body;
            feedback = "";
            // A missing body reads as the empty string, which the blank check below rejects.
            if (body != null) {
                string = body.string();
            } else {
                string = "";
            }
        } catch (Throwable error) {
            // Close the response, then give up on exceptions and let errors through.
            try {
                CloseableKt.closeFinally(response, error);
                throw Y7.s_2.sneakyThrow(error);
            } catch (Exception e) {
                return triple;
            }
        }
        try {
            CloseableKt.closeFinally(response, null);
            // A status outside 200 to 299 or a blank body gives null.
            if (!isSuccessful || StringsKt.isBlank(string)) {
                return null;
            }
            JsonObject jsonObject = JsonAccess.parseObject(scope.jsonParser.parseToJsonElement(string));
            // Only a reply with error and without ok is rejected. A reply with neither key still
            // yields a result: ok false, the original said text and empty feedback.
            if (jsonObject.get("error") != null && jsonObject.get("ok") == null) {
                return null;
            }
            JsonElement okElement = (JsonElement) jsonObject.get("ok");
            if (okElement != null) {
                Boolean parsedOk = JsonAccess.booleanOrNull(JsonAccess.primitive(okElement));
                if (parsedOk != null) {
                    ok = parsedOk;
                }
            }
            // Boxed as false unless the reply held a boolean ok.
            Boolean bool = ok;
            JsonElement transcriptElement = (JsonElement) jsonObject.get("transcript");
            if (transcriptElement != null) {
                String transcript = JsonAccess.stringOrNull(JsonAccess.primitive(transcriptElement));
                if (transcript != null) {
                    // The server transcript replaces the said text only when it is a string.
                    saidText = transcript;
                }
            }
            JsonElement feedbackElement = (JsonElement) jsonObject.get("feedback");
            if (feedbackElement != null) {
                String parsedFeedback = JsonAccess.stringOrNull(JsonAccess.primitive(feedbackElement));
                if (parsedFeedback != null) {
                    feedback = parsedFeedback;
                }
            }
            // Example: {"ok":true,"feedback":"good"} with said "konnichiwa" gives Triple(true,
            // "konnichiwa", "good").
            triple = new Triple(bool, saidText, feedback);
        } catch (Exception e) {
            // Unparseable response: no result.
        }
        return triple;
    }
}
