/*
 * Coroutine body that asks the backend to start a permissive session and turns the JSON reply into
 * a PermissiveStart, or null when no usable session id comes back. invokeSuspend builds a POST
 * whose JSON body carries the mode plus the optional quest id and mission, sends it through the
 * view model's HTTP client with its bearer token, and parses the reply field by field, filling
 * defaults for anything absent. The response is passed to closeWithSuppressed on both the normal
 * and the failing path. create and invoke only copy the captured arguments into a fresh instance
 * and run it.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import app.json2.JsonAccess;
import kotlinx.serialization.json.JsonObjectBuilder;
import app.ui.PartnerPanelContent;
import app.ui.screens2.ScreenComposables;
import app.util.Lerp;
import global.tar.greatsage.data.PermissiveFocus;
import global.tar.greatsage.data.PermissiveStart;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;

public final class PermissiveSessionStart extends SuspendLambda implements Function2 {
    public final SystemViewModel backend;
    public final String mode;
    public final Long questId;
    public final String mission;

    public PermissiveSessionStart(SystemViewModel backend, String mode, Long questId, String mission, Continuation continuation) {
        super(2, continuation);
        this.backend = backend;
        this.mode = mode;
        this.questId = questId;
        this.mission = mission;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PermissiveSessionStart(this.backend, this.mode, this.questId, this.mission, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PermissiveSessionStart) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String opening;
        PermissiveFocus permissiveFocus;
        Long parsedId;
        // Rethrows a failed resume result before any request is built.
        ResultKt.throwOnFailure(result);
        Builder httpRequest = new Builder();
        Lerp.setUrl(this.backend.baseUrl, "/permissive/session/start", httpRequest);
        com.google.mediapipe.tasks.components.containers.a_2.t("Bearer ", this.backend.authToken, httpRequest, "Authorization");
        okhttp3.RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
        JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
        PartnerPanelContent.putString("mode", this.mode, jsonObjectBuilder);
        Long questId = this.questId;
        // questId and mission are left out of the request body entirely when null rather than sent
        // as JSON null; mode is always added.
        if (questId != null) {
            PartnerPanelContent.putNumberArg(jsonObjectBuilder, "questId", questId);
        }
        String mission = this.mission;
        if (mission != null) {
            PartnerPanelContent.putString("mission", mission, jsonObjectBuilder);
        }
        String requestJson = jsonObjectBuilder.build().toString();
        Pattern pattern = MediaType.pattern;
        Request request = com.google.mediapipe.tasks.components.containers.a_2.f("application/json", requestBodyCompanion, requestJson, httpRequest, "POST");
        // The HTTP status is never inspected; whether a session starts depends only on the body
        // parsed below.
        HttpResponse response = new HttpResponse(Y7.s_2.execute(this.backend.httpClient.newCall(request)));
        // Both start as null, so an absent body or a missing or non-numeric id makes the method
        // return null.
        Long targetMs = null;
        PermissiveStart permissiveStart = null;
        try {
            ResponseBody responseBody = response.body;
            if (responseBody != null) {
                String string = responseBody.string();
                // Any exception thrown while reading or parsing the body reaches the catch below.
                JsonObject root = JsonAccess.asObject(this.backend.json.parseToJsonElement(string));
                JsonElement idElement = (JsonElement) root.get("id");
                if (idElement != null) {
                    String idText = JsonAccess.asPrimitive(idElement).getContent();
                    // The id's text must parse as a long: "42" gives 42, while "abc" leaves the
                    // result null and every other field unread.
                    if (idText != null && (parsedId = StringsKt.toLongOrNull(idText)) != null) {
                        long longValue = parsedId.longValue();
                        JsonElement openingElement = (JsonElement) root.get("opening");
                        // Text fields fall back to defaults when absent or when their content
                        // comes back null: opening, topicTitle and topicSource to an empty string,
                        // mission to "talk" and missionTitle to "Open talk".
                        if (openingElement == null || (opening = JsonAccess.contentOrNull(JsonAccess.asPrimitive(openingElement))) == null) {
                            opening = "";
                        }
                        JsonElement topicTitleElement = (JsonElement) root.get("topicTitle");
                        String topicTitle = topicTitleElement != null ? JsonAccess.contentOrNull(JsonAccess.asPrimitive(topicTitleElement)) : null;
                        if (topicTitle == null) {
                            topicTitle = "";
                        }
                        JsonElement topicSourceElement = (JsonElement) root.get("topicSource");
                        String topicSource = topicSourceElement != null ? JsonAccess.contentOrNull(JsonAccess.asPrimitive(topicSourceElement)) : null;
                        if (topicSource == null) {
                            topicSource = "";
                        }
                        JsonElement missionElement = (JsonElement) root.get("mission");
                        String missionName = missionElement != null ? JsonAccess.contentOrNull(JsonAccess.asPrimitive(missionElement)) : null;
                        if (missionName == null) {
                            missionName = "talk";
                        }
                        JsonElement missionTitleElement = (JsonElement) root.get("missionTitle");
                        String missionTitle = missionTitleElement != null ? JsonAccess.contentOrNull(JsonAccess.asPrimitive(missionTitleElement)) : null;
                        if (missionTitle == null) {
                            missionTitle = "Open talk";
                        }
                        Object focusValue = root.get("focus");
                        // focus is optional and must be a JSON object; any other type, or its
                        // absence, gives a null PermissiveFocus, while each missing subfield
                        // inside it becomes an empty string.
                        JsonObject focusObject = focusValue instanceof JsonObject ? (JsonObject) focusValue : null;
                        if (focusObject != null) {
                            JsonElement keyElement = (JsonElement) focusObject.get("key");
                            String key = keyElement != null ? JsonAccess.contentOrNull(JsonAccess.asPrimitive(keyElement)) : null;
                            if (key == null) {
                                key = "";
                            }
                            JsonElement labelElement = (JsonElement) focusObject.get("label");
                            String label = labelElement != null ? JsonAccess.contentOrNull(JsonAccess.asPrimitive(labelElement)) : null;
                            if (label == null) {
                                label = "";
                            }
                            JsonElement tipElement = (JsonElement) focusObject.get("tip");
                            String tip = tipElement != null ? JsonAccess.contentOrNull(JsonAccess.asPrimitive(tipElement)) : null;
                            if (tip == null) {
                                tip = "";
                            }
                            JsonElement whyElement = (JsonElement) focusObject.get("why");
                            String why = whyElement != null ? JsonAccess.contentOrNull(JsonAccess.asPrimitive(whyElement)) : null;
                            permissiveFocus = new PermissiveFocus(key, label, tip, why == null ? "" : why);
                        } else {
                            permissiveFocus = null;
                        }
                        Object stagesValue = root.get("stages");
                        // A stages value that is not an array gives an empty list; within an
                        // array, entries whose content comes back null are dropped and the rest
                        // keep their order.
                        JsonArray jsonArray = stagesValue instanceof JsonArray ? (JsonArray) stagesValue : null;
                        ArrayList arrayList = jsonArray != null ? new ArrayList() : null;
                        if (arrayList != null) {
                            Iterator it = jsonArray.iterator();
                            while (it.hasNext()) {
                                String stage = JsonAccess.contentOrNull(JsonAccess.asPrimitive((JsonElement) it.next()));
                                if (stage != null) {
                                    arrayList.add(stage);
                                }
                            }
                        }
                        List stages = arrayList == null ? EmptyList.INSTANCE : arrayList;
                        // targetMs is read from its text, so "45000" gives 45000; a missing or
                        // unparseable value leaves it null and the constructor below receives
                        // 300000 instead.
                        JsonElement targetMsElement = (JsonElement) root.get("targetMs");
                        if (targetMsElement != null) {
                            String targetMsText = JsonAccess.asPrimitive(targetMsElement).getContent();
                            if (targetMsText != null) {
                                targetMs = StringsKt.toLongOrNull(targetMsText);
                            }
                        }
                        // Arguments follow the constructor order: id, opening, topic title and
                        // source, mission and its title, focus, stages, then the target.
                        permissiveStart = new PermissiveStart(longValue, opening, topicTitle, topicSource, missionName, missionTitle, permissiveFocus, stages, targetMs != null ? targetMs.longValue() : 300000L);
                    }
                }
            }
        } catch (Throwable th) {
            // On any failure the response and the thrown error both go to closeWithSuppressed
            // before the error is rethrown unchanged.
            ScreenComposables.closeWithSuppressed(response, th);
            throw Y7.s_2.sneakyThrow(th);
        }
        // Reached on success and on every null outcome alike, so each call hands the response to
        // closeWithSuppressed exactly once.
        ScreenComposables.closeWithSuppressed(response, null);
        return permissiveStart;
    }
}
