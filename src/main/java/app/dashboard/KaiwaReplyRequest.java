/*
 * Posts the user's line, a key and the earlier lines to the server's japanese/kaiwa/talk path and
 * turns the answer into a FreeTurn, or into null. invokeSuspend serializes the inputs to JSON and
 * sends them with the SystemViewModel's HTTP client, base URL and bearer token. It reads the
 * status and body, closes the response and only then parses. Parsing needs a "reply" object and
 * also takes optional "fix" and "hint" objects. Any Exception during sending or parsing gives
 * null, as do a failed status, a blank body, a missing reply or a blank reply jp.
 */
package app.dashboard;

import app.compose.util.RebuildScreenKt;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import http.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.json2.JsonAccess;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlin.collections.EmptyList;
import app.ui.PartnerPanelContent;
import app.ui.screens2.ScreenComposables;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlin.text.StringsKt;

public final class KaiwaReplyRequest extends SuspendLambda implements Function2 {

    /**
     * Sent unchanged as the "key" field of the request body.
     */
    public final String key;

    /**
     * Sent as the "said" field; this is the line being answered.
     */
    public final String utterance;

    public final SystemViewModel api;

    /**
     * Earlier KaiwaLine entries; each one is sent as a small object holding only its who and jp
     * values.
     */
    public final List history;

    public KaiwaReplyRequest(SystemViewModel systemViewModel, String key, String utterance, List history, Continuation continuation) {
        super(2, continuation);
        this.api = systemViewModel;
        this.key = key;
        this.utterance = utterance;
        this.history = history;
    }

    /**
     * The value argument is ignored; the four inputs are copied so each continuation gets its own
     * instance.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String str = this.utterance;
        List<KaiwaLine> list = this.history;
        return new KaiwaReplyRequest(this.api, this.key, str, list, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((KaiwaReplyRequest) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the try, so it is not turned into null like
        // the errors below.
        ResultKt.throwOnFailure(result);
        SystemViewModel systemViewModel = this.api;
        Response response;
        try {
            String str = this.key;
            String str2 = this.utterance;
            Iterable<KaiwaLine> iterable = this.history;
            JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
            PartnerPanelContent.putString("key", str, jsonObjectBuilder);
            PartnerPanelContent.putString("said", str2, jsonObjectBuilder);
            ArrayList arrayList = new ArrayList();
            // Only who and the japanese text leave the device; the other KaiwaLine fields are not
            // sent.
            for (KaiwaLine line : iterable) {
                JsonObjectBuilder lineBuilder = new JsonObjectBuilder();
                PartnerPanelContent.putString("who", line.who, lineBuilder);
                PartnerPanelContent.putString("jp", line.japanese, lineBuilder);
                arrayList.add(lineBuilder.build());
            }
            // An empty history still sends "history": [], so the body always has all three keys.
            jsonObjectBuilder.put("history", new JsonArray(arrayList));
            String string = jsonObjectBuilder.build().toString();
            okhttp3.Request.Builder httpRequest = new okhttp3.Request.Builder();
            // No separator is added, so baseUrl must not end with a slash if a single one is
            // wanted before japanese.
            httpRequest.url(systemViewModel.baseUrl + "/japanese/kaiwa/talk");
            httpRequest.header("Authorization", "Bearer " + systemViewModel.authToken);
            Pattern pattern = MediaType.pattern;
            okhttp3.MediaType mediaType = RebuildScreenKt.parseMediaType("application/json");
            httpRequest.method("POST", RequestBody.Companion.create(string, mediaType));
            // Building and sending share one try, so any Exception here returns null before there
            // is a response to close.
            response = Y7.s_2.execute(systemViewModel.httpClient.newCall(httpRequest.build()));
        } catch (Exception e) {
            return null;
        }
        boolean successful;
        String body;
        // Status and body are both captured before the response is closed, because the body cannot
        // be read after closing. A null body is treated as an empty string.
        try {
            successful = response.isSuccessful();
            ResponseBody responseBody = response.body();
            body = responseBody != null ? responseBody.string() : "";
        } catch (Throwable th) {
            try {
                throw Y7.s_2.sneakyThrow(th);
            } catch (Throwable th2) {
                try {
                    ScreenComposables.closeWithSuppressed(response, th);
                    throw th2;
                } catch (Exception e) {
                    return null;
                }
            }
        }
        try {
            // Closing comes before parsing so the connection is released even when the JSON turns
            // out to be bad.
            ScreenComposables.closeWithSuppressed(response, null);
            // A non-2xx status or a blank body skips parsing and falls through to the null at the
            // end.
            if (successful && !StringsKt.isBlank(body)) {
                // Malformed JSON makes parseToJsonElement throw, which the outer catch turns into
                // null.
                JsonObject root = JsonAccess.parseObject(systemViewModel.jsonParser.parseToJsonElement(body));
                JsonElement replyElement = root.get("reply");
                if (replyElement != null) {
                    JsonObject reply = JsonAccess.parseObject(replyElement);
                    String japanese = readJsonString(reply, "jp");
                    // The answer line gets who "sage" and an empty last field. Missing reading,
                    // romaji or en become "" through readJsonString.
                    KaiwaLine sageLine = new KaiwaLine("sage", japanese, readJsonString(reply, "reading"), readJsonString(reply, "romaji"), readJsonString(reply, "en"), "");
                    // The line is built first but discarded when its Japanese text is blank; in
                    // that case no turn is reported at all.
                    if (StringsKt.isBlank(japanese)) {
                        return null;
                    }
                    Object fixValue = root.get("fix");
                    // A "fix" that is JSON null, a string or any other non-object is treated as
                    // absent instead of failing.
                    if (!(fixValue instanceof JsonObject)) {
                        fixValue = null;
                    }
                    JsonObject fix = (JsonObject) fixValue;
                    FreeFix freeFix = null;
                    if (fix != null) {
                        JsonElement okElement = fix.get("ok");
                        Boolean okValue;
                        boolean ok;
                        // ok defaults to true when the key is missing or not a boolean. For
                        // example, {"better":"x"} gives ok=true, empty why and reading, and an
                        // empty wrong list.
                        if (okElement != null && (okValue = JsonAccess.asBoolean(JsonAccess.asPrimitive(okElement))) != null) {
                            ok = okValue;
                        } else {
                            ok = true;
                        }
                        String better = readJsonString(fix, "better");
                        String reading = readJsonString(fix, "reading");
                        JsonElement wrongElement = fix.get("wrong");
                        ArrayList wrongWords;
                        // Entries of "wrong" that asString yields null for are skipped. An absent
                        // "wrong" becomes the shared EmptyList, so FreeFix never gets a null list.
                        if (wrongElement != null) {
                            JsonArray wrongArray = JsonAccess.asArray(wrongElement);
                            wrongWords = new ArrayList();
                            for (JsonElement element : (List<JsonElement>) wrongArray) {
                                String word = JsonAccess.asString(JsonAccess.asPrimitive(element));
                                if (word != null) {
                                    wrongWords.add(word);
                                }
                            }
                        } else {
                            wrongWords = null;
                        }
                        List wrong = wrongWords == null ? EmptyList.INSTANCE : wrongWords;
                        String why = readJsonString(fix, "why");
                        freeFix = new FreeFix(better, reading, why, ok, wrong);
                    }
                    Object hintValue = root.get("hint");
                    // The same rule applies as for "fix": only a JSON object counts as a hint.
                    if (!(hintValue instanceof JsonObject)) {
                        hintValue = null;
                    }
                    JsonObject hint = (JsonObject) hintValue;
                    KaiwaLine hintLine;
                    if (hint != null) {
                        String hintJapanese = readJsonString(hint, "jp");
                        KaiwaLine youLine = new KaiwaLine("you", hintJapanese, readJsonString(hint, "reading"), "", readJsonString(hint, "en"), "");
                        // The hint is kept only when its jp is non-blank. It is labelled who "you"
                        // and has an empty romaji slot.
                        hintLine = StringsKt.isBlank(hintJapanese) ? null : youLine;
                    } else {
                        hintLine = null;
                    }
                    // fix and hint may each be null; the reply line is always present here.
                    return new FreeTurn(freeFix, sageLine, hintLine);
                }
            }
            // Reached on a non-2xx status, a blank body or a missing "reply".
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Returns the named string field, or an empty string when there is none. */
    public static final String readJsonString(JsonObject jsonObject, String name) {
        JsonElement element = jsonObject.get(name);
        String str2 = "";
        if (element != null) {
            // The field maps to "" both when it is missing and when asString gives null for it.
            String string = JsonAccess.asString(JsonAccess.asPrimitive(element));
            if (string != null) {
                str2 = string;
            }
        }
        return str2;
    }
}
