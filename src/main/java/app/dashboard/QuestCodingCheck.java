/*
 * Coroutine body that asks the backend for a coding check on a quest, sending the quest id and the
 * learned text as JSON and returning a pair of response text and error message, at most one of
 * which is set. invokeSuspend builds and sends the POST with the view model's base URL, bearer
 * token and HTTP client; create and invoke only copy the captured arguments into a fresh instance
 * and run it.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import app.json2.JsonAccess;
import kotlinx.serialization.json.JsonObjectBuilder;
import app.ui.PartnerPanelContent;
import app.util.Lerp;
import app.util.Pair2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.serialization.json.JsonElement;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okhttp3.Request.Builder;
import http.HttpResponse;
import http.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import http.RequestBodyCompanion;
import okhttp3.ResponseBody;
import java.util.regex.Pattern;

public final class QuestCodingCheck extends SuspendLambda implements Function2 {
    public final SystemViewModel backend;
    public final long questId;
    public final String learned;

    public QuestCodingCheck(SystemViewModel backend, long questId, String learned, Continuation continuation) {
        super(2, continuation);
        this.backend = backend;
        this.questId = questId;
        this.learned = learned;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new QuestCodingCheck(this.backend, this.questId, this.learned, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((QuestCodingCheck) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
        PartnerPanelContent.putNumberArg(jsonObjectBuilder, "questId", new Long(this.questId));
        PartnerPanelContent.putString("learned", this.learned, jsonObjectBuilder);
        String requestJson = jsonObjectBuilder.build().toString();
        Builder httpRequest = new Builder();
        Lerp.setUrl(this.backend.baseUrl, "/system/quest/coding-check", httpRequest);
        com.google.mediapipe.tasks.components.containers.a_2.t("Bearer ", this.backend.authToken, httpRequest, "Authorization");
        okhttp3.RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
        Pattern pattern = MediaType.pattern;
        Request request = com.google.mediapipe.tasks.components.containers.a_2.f("application/json", requestBodyCompanion, requestJson, httpRequest, "POST");
        HttpResponse response = new HttpResponse(Y7.s_2.execute(this.backend.httpClient.newCall(request)));
        ResponseBody responseBody = response.body;
        // The body is read before the status check so an error reply's text is still available for
        // the message below; a missing body gives null text.
        String string = responseBody != null ? new Y7.D_2(responseBody).p() : null;
        // A failed status never throws here: it returns null text plus a message instead.
        if (!response.isSuccessful()) {
            String error = null;
            if (string != null) {
                try {
                    // The preferred message is the string under "error" in a JSON object body,
                    // e.g. {"error":"Quest not found"} gives "Quest not found".
                    JsonElement errorElement = (JsonElement) JsonAccess.asObject(this.backend.json.parseToJsonElement(string)).get("error");
                    if (errorElement != null) {
                        error = JsonAccess.contentOrNull(JsonAccess.asPrimitive(errorElement));
                    }
                } catch (Exception e) {
                    // Unreadable error body: the generic message below is used
                }
            }
            // Without a usable error field, the fallback message is built from "Check generation
            // failed (", the status code and ")".
            return new Pair2(null, error == null ? Lerp.appendSuffixed(new StringBuilder("Check generation failed ("), response.code, ")") : error);
        }
        // On success the raw body text is returned unparsed; it is null when the response had no
        // body.
        return new Pair2(string, null);
    }
}
