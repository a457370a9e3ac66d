/*
 * Coroutine body that sends recorded speech audio to the kaiwa check endpoint and turns the JSON
 * reply into a KaiwaVerdict, or null. create copies the captured view model, expected text,
 * reading and audio into a fresh instance for a new continuation, and invoke runs that instance's
 * invokeSuspend at once. invokeSuspend builds and sends a POST request, reads and closes the
 * response, then parses ok, transcript, feedback and wrong from the body. A failed send, a
 * non-success status, a blank body, a missing ok key or an exception while parsing gives null
 * rather than an exception.
 */
package app.dashboard;

import kotlin.collections.EmptyList;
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
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlin.text.StringsKt;

public final class KaiwaCheckCall extends SuspendLambda implements Function2 {
    public final SystemViewModel api;
    public final String expected;
    public final String reading;
    /**
     * Raw audio bytes sent unchanged as the request body, labelled audio/wav.
     */
    public final byte[] audio;

    public KaiwaCheckCall(SystemViewModel api, String expected, String reading, Continuation continuation, byte[] audio) {
        super(2, continuation);
        this.api = api;
        this.expected = expected;
        this.reading = reading;
        this.audio = audio;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String readingText = this.reading;
        byte[] audioBytes = this.audio;
        return new KaiwaCheckCall(this.api, this.expected, readingText, continuation, audioBytes);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((KaiwaCheckCall) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SystemViewModel scope = this.api;
        // Rethrows if the coroutine was resumed with a failure, before any request is built.
        ResultKt.throwOnFailure(result);
        KaiwaVerdict kaiwaVerdict = null;
        boolean ok = false;
        HttpResponse response;
        try {
            okhttp3.Request.Builder httpRequest = new okhttp3.Request.Builder();
            StringBuilder sb = new StringBuilder();
            sb.append(scope.baseUrl);
            // expected and reading go in the query string, each URL-encoded as UTF-8, so spaces
            // become + and non-ASCII text becomes percent escapes.
            sb.append("/japanese/kaiwa/check?expected=");
            String encodedExpected = URLEncoder.encode(this.expected, "UTF-8");
            String encodedReading = URLEncoder.encode(this.reading, "UTF-8");
            sb.append(encodedExpected);
            sb.append("&reading=");
            sb.append(encodedReading);
            httpRequest.url(sb.toString());
            // The bearer token is read from the view model on every call, so a changed token
            // applies to the next check.
            httpRequest.header("Authorization", "Bearer " + scope.authToken);
            okhttp3.RequestBody.Companion companion = RequestBody.Companion;
            byte[] audioBytes = this.audio;
            Pattern pattern = MediaType.TYPE_REGEX;
            httpRequest.method("POST", RequestBodyCompanion.createBody(companion, audioBytes, RebuildScreenKt.parseMediaType("audio/wav"), 0, 6));
            response = new HttpResponse(Y7.s_2.execute(scope.httpClient.newCall(httpRequest.build())));
        } catch (Exception e) {
            return kaiwaVerdict;
        }
        boolean isSuccessful;
        String feedback;
        String string;
        try {
            isSuccessful = response.isSuccessful();
            ResponseBody body = response.body;
            feedback = "";
            // A response without a body is treated as an empty string, which the blank check below
            // turns into null.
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
                return kaiwaVerdict;
            }
        }
        try {
            // The response is closed before parsing, so from here on only the body string is used.
            CloseableKt.closeFinally(response, null);
            // A status outside 200 to 299 or a blank body gives null.
            if (!isSuccessful || StringsKt.isBlank(string)) {
                return null;
            }
            JsonObject jsonObject = JsonAccess.parseObject(scope.jsonParser.parseToJsonElement(string));
            // A reply lacking the ok key yields null even if it carries a transcript or feedback.
            if (jsonObject.get("ok") == null) {
                return null;
            }
            JsonElement okElement = (JsonElement) jsonObject.get("ok");
            if (okElement != null) {
                // ok stays false unless its value parses as a boolean.
                Boolean parsedOk = JsonAccess.booleanOrNull(JsonAccess.primitive(okElement));
                if (parsedOk != null) {
                    ok = parsedOk;
                }
            }
            JsonElement transcriptElement = (JsonElement) jsonObject.get("transcript");
            String transcript;
            // A missing or non-string transcript becomes the empty string.
            if (transcriptElement == null || (transcript = JsonAccess.stringOrNull(JsonAccess.primitive(transcriptElement))) == null) {
                transcript = "";
            }
            JsonElement feedbackElement = (JsonElement) jsonObject.get("feedback");
            if (feedbackElement != null) {
                String parsedFeedback = JsonAccess.stringOrNull(JsonAccess.primitive(feedbackElement));
                if (parsedFeedback != null) {
                    feedback = parsedFeedback;
                }
            }
            JsonElement wrongElement = (JsonElement) jsonObject.get("wrong");
            List arrayList = null;
            if (wrongElement != null) {
                // Entries for which stringOrNull returns null are dropped, so the list can be
                // shorter than the JSON array.
                JsonArray array = JsonAccess.array(wrongElement);
                arrayList = new ArrayList();
                for (JsonElement it : (List<JsonElement>) array) {
                    String stringOrNull = JsonAccess.stringOrNull(JsonAccess.primitive(it));
                    if (stringOrNull != null) {
                        arrayList.add(stringOrNull);
                    }
                }
            }
            // A missing wrong key gives an empty list rather than null, so the verdict always
            // holds a list.
            if (arrayList == null) {
                arrayList = EmptyList.INSTANCE;
            }
            // Example: {"ok":true,"transcript":"x","wrong":["y"]} gives KaiwaVerdict("x", "",
            // ["y"], true).
            kaiwaVerdict = new KaiwaVerdict(transcript, feedback, arrayList, ok);
        } catch (Exception e) {
            // Unparseable response: no verdict.
        }
        return kaiwaVerdict;
    }
}
