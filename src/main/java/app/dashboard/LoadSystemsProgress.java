/*
 * Coroutine body that fetches the status of one quest system by id and turns the JSON reply into a
 * SystemsProgress. It sends an authenticated GET to the view model's base URL, reads the body as a
 * string, closes the response, and then maps each field with a default when it is absent. A
 * response without a body yields null, and so does any Exception thrown while requesting or
 * parsing.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import global.tar.greatsage.data.SystemsProgress;
import okhttp3.Request.Builder;
import okhttp3.Request;
import http.HttpResponse;
import okhttp3.ResponseBody;
import app.json2.JsonAccess;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class LoadSystemsProgress extends SuspendLambda implements Function2 {
    /**
     * Captured at construction and copied into every instance that create makes, so each run
     * queries the same system.
     */
    public final long $id;
    public final SystemViewModel this$0;

    public LoadSystemsProgress(SystemViewModel systemviewmodel, long id, Continuation continuation) {
        super(2, continuation);
        this.this$0 = systemviewmodel;
        this.$id = id;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadSystemsProgress(this.this$0, this.$id, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadSystemsProgress) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SystemViewModel systemViewModel = this.this$0;
        ResultKt.throwOnFailure(obj);
        try {
            Builder httpRequest = new Builder();
            // The id is appended as a decimal query value, for example id 42 gives
            // .../system/quest/systems-status?id=42.
            httpRequest.url(systemViewModel.baseUrl + "/system/quest/systems-status?id=" + this.$id);
            httpRequest.header("Authorization", "Bearer " + systemViewModel.authToken);
            httpRequest.build();
            Request request = httpRequest.build();
            HttpResponse response = new HttpResponse(Y7.s_2.execute(systemViewModel.httpClient.newCall(request)));
            String body;
            Throwable failure = null;
            // The body is read inside this try so closeFinally closes the response whether or not
            // reading succeeds. Given a failure, closeFinally attaches any close error to it
            // instead of hiding it.
            try {
                ResponseBody responseBody = response.body;
                body = responseBody != null ? responseBody.string() : null;
            } catch (Throwable t) {
                failure = t;
                throw Y7.s_2.sneakyThrow(t);
            } finally {
                CloseableKt.closeFinally(response, failure);
            }
            if (body == null) {
                return null;
            }
            JsonObject jsonObject = JsonAccess.asObject(systemViewModel.jsonParser.parseToJsonElement(body));
            Object diffValue = jsonObject.get("diff");
            // diff is optional; a diff that is missing or not an object counts as absent, which
            // makes all three counts default to 0.
            JsonObject diff = diffValue instanceof JsonObject ? (JsonObject) diffValue : null;
            long id = this.$id;
            JsonElement stageElement = (JsonElement) jsonObject.get("stage");
            String stage;
            // stage falls back to "unknown" when the key is missing or no string comes from its
            // value.
            if (stageElement == null || (stage = JsonAccess.asString(JsonAccess.asPrimitive(stageElement))) == null) {
                stage = "unknown";
            }
            JsonElement messageElement = (JsonElement) jsonObject.get("message");
            String message = messageElement != null ? JsonAccess.asString(JsonAccess.asPrimitive(messageElement)) : null;
            if (message == null) {
                message = "";
            }
            JsonElement projectElement = (JsonElement) jsonObject.get("project");
            String project = projectElement != null ? JsonAccess.asString(JsonAccess.asPrimitive(projectElement)) : null;
            if (project == null) {
                project = "";
            }
            JsonElement filesElement;
            Integer filesValue;
            int files;
            // files, additions and deletions each default to 0 on their own. Example: diff
            // {"files":3} gives files 3, additions 0 and deletions 0.
            if (diff != null && (filesElement = (JsonElement) diff.get("files")) != null
                    && (filesValue = JsonAccess.asInt(JsonAccess.asPrimitive(filesElement))) != null) {
                files = filesValue;
            } else {
                files = 0;
            }
            JsonElement additionsElement;
            Integer additionsValue;
            int additions;
            if (diff != null && (additionsElement = (JsonElement) diff.get("additions")) != null
                    && (additionsValue = JsonAccess.asInt(JsonAccess.asPrimitive(additionsElement))) != null) {
                additions = additionsValue;
            } else {
                additions = 0;
            }
            int deletions = 0;
            if (diff != null) {
                JsonElement deletionsElement = (JsonElement) diff.get("deletions");
                if (deletionsElement != null) {
                    Integer deletionsValue = JsonAccess.asInt(JsonAccess.asPrimitive(deletionsElement));
                    if (deletionsValue != null) {
                        deletions = deletionsValue;
                    }
                }
            }
            // passed is true only when the stage text equals "passed" exactly. A missing stage
            // gives false even though the stage field then holds "unknown".
            JsonElement passedStageElement = (JsonElement) jsonObject.get("stage");
            boolean passed = Intrinsics.areEqual(passedStageElement != null ? JsonAccess.asString(JsonAccess.asPrimitive(passedStageElement)) : null, "passed");
            return new SystemsProgress(id, stage, message, project, files, additions, deletions, passed);
        } catch (Exception e) {
            return null;
        }
    }
}
