/*
 * Coroutine body that submits proof for a quest: it gathers the proof image, proof URL and extra
 * images into a list of distinct trimmed URLs, builds a JSON body with the quest id and any proof
 * fields, and POSTs it to baseUrl plus "/system/quest/complete". It reports back through three Ref
 * holders it shares with the caller: result becomes true on a 202 with a body, awards gets the
 * parsed drops on other successes, and errorHolder gets a message on failure. The return value is
 * the awarded XP, or null when none was read.
 */
package app.dashboard;

import app.compose.util.Lerp;
import kotlinx.serialization.json.Json;
import app.json2.JsonAccess;
import kotlinx.serialization.json.JsonObjectBuilder;
import app.text2.Strings;
import app.ui.PartnerPanelContent;
import com.google.mediapipe.tasks.components.containers.a_2;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class QuestCompleter extends SuspendLambda implements Function2 {
    public final List extraImages;
    public final String proofImage;
    public final String proofUrl;
    public final SystemViewModel api;
    public final Ref.BooleanRef result;
    public final Ref.ObjectRef awards;
    public final Ref.ObjectRef errorHolder;
    public final long questId;
    public final String proofText;

    public QuestCompleter(List extraImages, String proofImage, String proofUrl, SystemViewModel api, Ref.BooleanRef result, Ref.ObjectRef awards, Ref.ObjectRef errorHolder, long questId, String proofText, Continuation continuation) {
        super(2, continuation);
        this.extraImages = extraImages;
        this.proofImage = proofImage;
        this.proofUrl = proofUrl;
        this.api = api;
        this.result = result;
        this.awards = awards;
        this.errorHolder = errorHolder;
        this.questId = questId;
        this.proofText = proofText;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QuestCompleter(this.extraImages, this.proofImage, this.proofUrl, this.api, this.result, this.awards, this.errorHolder, this.questId, this.proofText, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((QuestCompleter) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A null proofImage or proofUrl is dropped by filterNotNull before extraImages is
        // appended, and each element is then cast to String and trimmed.
        String[] candidates = new String[2];
        candidates[0] = this.proofImage;
        String proofUrl = this.proofUrl;
        candidates[1] = proofUrl;
        List combined = CollectionsKt.plus((Collection) ArraysKt.filterNotNull(candidates), (Iterable) this.extraImages);
        ArrayList trimmed = new ArrayList(CollectionsKt.collectionSizeOrDefault(combined, 10));
        for (Object url : combined) {
            trimmed.add(StringsKt.trim((CharSequence) (String) url).toString());
        }
        ArrayList nonEmpty = new ArrayList();
        for (Object url : trimmed) {
            if (((String) url).length() > 0) {
                nonEmpty.add(url);
            }
        }
        // toMutableSet removes duplicates while keeping first-seen order, so proofImage " a.jpg",
        // proofUrl "a.jpg" and extras "" and "b.jpg" trim to a.jpg, a.jpg, empty, b.jpg, lose the
        // empty string, and end as [a.jpg, b.jpg].
        List imageUrls = CollectionsKt.toList(CollectionsKt.toMutableSet(nonEmpty));
        JsonObjectBuilder jsonBuilder = new JsonObjectBuilder();
        PartnerPanelContent.putNumber(jsonBuilder, "questId", Long.valueOf(this.questId));
        // proofUrl also goes out untrimmed as its own field, besides being one of the image
        // candidates.
        if (proofUrl != null) {
            PartnerPanelContent.putString("proofUrl", proofUrl, jsonBuilder);
        }
        if (!imageUrls.isEmpty()) {
            // The first distinct URL doubles as the single proofImageUrl, and the whole list
            // follows as a JSON array; with no URLs neither key is written.
            PartnerPanelContent.putString("proofImageUrl", (String) CollectionsKt.first(imageUrls), jsonBuilder);
            ArrayList imageElements = new ArrayList(CollectionsKt.collectionSizeOrDefault(imageUrls, 10));
            Iterator it = imageUrls.iterator();
            while (it.hasNext()) {
                imageElements.add(JsonAccess.jsonString((String) it.next()));
            }
            jsonBuilder.put("proofImageUrls", new JsonArray(imageElements));
        }
        String proofText = this.proofText;
        if (proofText != null) {
            PartnerPanelContent.putString("proofText", proofText, jsonBuilder);
        }
        String bodyJson = jsonBuilder.build().toString();
        Request.Builder builder = new Request.Builder();
        SystemViewModel api = this.api;
        Lerp.setUrl(api.baseUrl, "/system/quest/complete", builder);
        a_2.t("Bearer ", api.authToken, builder, "Authorization");
        RequestBody.Companion companion = RequestBody.Companion;
        Request request = a_2.f("application/json", companion, bodyJson, builder, "POST");
        Response httpResponse;
        String body;
        try {
            // The call blocks until the response arrives, and the whole body is read into a
            // String; an IOException is rethrown through rethrow and leaves this method, so no
            // error message is recorded for it.
            httpResponse = api.httpClient.newCall(request).execute();
            ResponseBody responseBody = httpResponse.body();
            if (responseBody != null) {
                body = responseBody.string();
            } else {
                body = null;
            }
        } catch (IOException e) {
            throw QuestCompleter.<RuntimeException>rethrow(e);
        }
        Integer awardedXp = null;
        int code = httpResponse.code();
        // A 202 with a body only sets the result flag; awards, errorHolder and the XP stay unset,
        // so null is returned.
        if (code == 202 && body != null) {
            this.result.element = true;
        } else {
            boolean successful = httpResponse.isSuccessful();
            Json json = api.json;
            // Any status, 2xx included, that comes back without a body falls to the error branch
            // below and ends with the status-code fallback message; parse errors on a successful
            // body are not caught and propagate out.
            if (successful && body != null) {
                JsonObject responseJson = JsonAccess.asJsonObject(json.parseToJsonElement(body));
                List drops = api.parseDrops(responseJson);
                this.awards.element = drops;
                api.absorbNotes(responseJson);
                JsonElement xpElement = (JsonElement) responseJson.get("awardedXp");
                if (xpElement != null) {
                    // awardedXp is read only when the key is present; otherwise the method returns
                    // null even on success.
                    awardedXp = JsonAccess.asInt(JsonAccess.asJsonPrimitive(xpElement));
                }
            } else {
                Ref.ObjectRef errorHolder = this.errorHolder;
                if (body != null) {
                    try {
                        JsonObject errorJson = JsonAccess.asJsonObject(json.parseToJsonElement(body));
                        JsonElement reasonElement = (JsonElement) errorJson.get("reason");
                        String message;
                        // The message prefers a non-null "reason" string and falls back to
                        // "error"; if neither yields a string it stays null.
                        if (reasonElement == null || (message = JsonAccess.asString(JsonAccess.asJsonPrimitive(reasonElement))) == null) {
                            JsonElement errorElement = (JsonElement) errorJson.get("error");
                            if (errorElement != null) {
                                message = JsonAccess.asString(JsonAccess.asJsonPrimitive(errorElement));
                            } else {
                                message = null;
                            }
                        }
                        errorHolder.element = message;
                        JsonElement fixElement = (JsonElement) errorJson.get("fix");
                        if (fixElement != null) {
                            String fix = JsonAccess.asString(JsonAccess.asJsonPrimitive(fixElement));
                            if (fix != null) {
                                // A blank fix is treated as absent, so nothing is appended.
                                if (StringsKt.isBlank(fix)) {
                                    fix = null;
                                }
                                if (fix != null) {
                                    // The fix hint follows the message after a unit separator character.
                                    String current = (String) errorHolder.element;
                                    // With no message, the stored value starts with the separator
                                    // followed by the fix.
                                    errorHolder.element = (current == null ? "" : current) + "\u001f" + fix;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                // Without a body or a readable message, the text falls back to one built from the
                // prefix, the HTTP status code and a closing parenthesis.
                if (errorHolder.element == null) {
                    errorHolder.element = Strings.surround(code, "Could not complete quest (", ")");
                }
            }
        }
        return awardedXp;
    }

    // Rethrows the checked failure unchanged so that it reaches the coroutine as is.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased and not checked at runtime, so the checked exception is thrown
        // as is; the RuntimeException return type only lets the caller write throw.
        throw (T) throwable;
    }
}
