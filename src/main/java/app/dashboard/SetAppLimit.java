/*
 * Coroutine body that saves a daily usage cap for one app by POSTing a JSON object to
 * /wellbeing/limits with the view model's bearer token. The body carries packageOrAlias,
 * dailyLimitMin and warnRemainingMin, plus appLabel when it is non-blank. A success status ends
 * with Unit; any other status throws IllegalStateException with the server's error text, or with a
 * message holding the status code when there is none. The response is closed on every path.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import app.compose.util.AnimationUtil;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okhttp3.Request.Builder;
import http.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import http.RequestBodyCompanion;
import http.HttpResponse;
import okhttp3.ResponseBody;
import java.util.regex.Pattern;
import kotlinx.serialization.json.Json;
import app.json2.JsonAccess;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.coroutines.CoroutineScope;
import app.ui.PartnerPanelContent;
import kotlin.text.StringsKt;

public final class SetAppLimit extends SuspendLambda implements Function2 {
    public final String $appLabel;
    public final int $dailyLimitMin;
    public final String $packageOrAlias;
    public final int $warnRemainingMin;
    public final SageViewModel2 this$0;

    public SetAppLimit(SageViewModel2 sageviewmodel, String packageOrAlias, int dailyLimitMin, int warnRemainingMin, String appLabel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = sageviewmodel;
        this.$packageOrAlias = packageOrAlias;
        this.$dailyLimitMin = dailyLimitMin;
        this.$warnRemainingMin = warnRemainingMin;
        this.$appLabel = appLabel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // All four captured arguments are copied, so a restarted run sends the same request.
        return new SetAppLimit(this.this$0, this.$packageOrAlias, this.$dailyLimitMin, this.$warnRemainingMin, this.$appLabel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Always returns Unit and discards what invokeSuspend returned; failures still escape as
        // exceptions.
        SetAppLimit setAppLimit = (SetAppLimit) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setAppLimit.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            kotlinx.serialization.json.JsonObjectBuilder jsonBuilder = new kotlinx.serialization.json.JsonObjectBuilder();
            PartnerPanelContent.putString("packageOrAlias", this.$packageOrAlias, jsonBuilder);
            PartnerPanelContent.putNumber(jsonBuilder, "dailyLimitMin", new Integer(this.$dailyLimitMin));
            PartnerPanelContent.putNumber(jsonBuilder, "warnRemainingMin", new Integer(this.$warnRemainingMin));
            String str = this.$appLabel;
            // A null or whitespace-only label is left out of the body rather than sent as empty
            // text.
            if (str != null && !StringsKt.isBlank(str)) {
                PartnerPanelContent.putString("appLabel", str, jsonBuilder);
            }
            String requestJson = jsonBuilder.build().toString();
            Builder httpRequest = new Builder();
            SageViewModel2 sageViewModel2 = this.this$0;
            httpRequest.url(sageViewModel2.baseUrl + "/wellbeing/limits");
            httpRequest.header("Authorization", "Bearer " + sageViewModel2.authToken);
            okhttp3.RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
            Pattern typePattern = MediaType.TYPE_PATTERN;
            Request request = AnimationUtil.buildRequest("application/json", requestBodyCompanion, requestJson, httpRequest, "POST");
            Y7.B_2 execute = sageViewModel2.client.newCall(request).execute();
            Throwable failure = null;
            try {
                if (execute.isSuccessful()) {
                    return Unit.INSTANCE;
                }
                String string = null;
                // Reading the error body has its own try, so an empty or malformed reply falls
                // back to the status-code message instead of replacing the failure.
                try {
                    Json json = sageViewModel2.api;
                    ResponseBody responseBody = execute.body;
                    String errorBody;
                    if (responseBody != null) {
                        errorBody = responseBody.string();
                    } else {
                        errorBody = "";
                    }
                    JsonElement errorElement = (JsonElement) JsonAccess.asObject(json.parseToJsonElement(errorBody)).get("error");
                    if (errorElement != null) {
                        string = JsonAccess.asString(JsonAccess.asPrimitive(errorElement));
                    }
                } catch (Exception ignored) {
                }
                // Example: status 500 with body {"error":"Limit too low"} throws with "Limit too
                // low", while an empty body or no error key gives "Could not set cap (500)".
                throw new IllegalStateException(string == null ? "Could not set cap (" + execute.code + ")" : string);
            } catch (Throwable t) {
                // The failure is recorded before rethrowing so that closeFinally can attach any
                // close error to it.
                failure = t;
                throw t;
            } finally {
                CloseableKt.closeFinally(execute, failure);
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
