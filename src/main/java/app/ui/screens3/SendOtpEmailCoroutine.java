/*
 * Coroutine body that posts the email held in emailState to a fixed HTTPS endpoint. It
 * authenticates with the device token from AuthStore and records the result in shared Compose
 * states. On success it moves the email into savedEmailState, sets verifiedState and clears the
 * field. A server refusal or any exception writes errorState instead, and every path returns Unit,
 * so callers see the outcome only through those states.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import java.util.regex.Pattern;

import org.json.JSONObject;

import app.auth.AuthStore;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import Y7.s_2;
import http.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import app.compose.util.RebuildScreenKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SendOtpEmailCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final s_2 httpClient;
    public final MutableState emailState;
    public final MutableState savedEmailState;
    public final MutableState verifiedState;
    public final MutableState errorState;

    /**
     * The four states are shared with the launching screen; this class writes them and reads only
     * emailState.
     */
    public SendOtpEmailCoroutine(Context context, s_2 httpClient, MutableState emailState, MutableState savedEmailState, MutableState verifiedState, MutableState errorState, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.httpClient = httpClient;
        this.emailState = emailState;
        this.savedEmailState = savedEmailState;
        this.verifiedState = verifiedState;
        this.errorState = errorState;
    }

    /**
     * Builds a fresh instance with the same captured values and the new continuation, which is how
     * a suspend lambda starts a new run.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendOtpEmailCoroutine(this.context, this.httpClient, this.emailState, this.savedEmailState, this.verifiedState, this.errorState, continuation);
    }

    /**
     * Creates the instance and runs invokeSuspend directly on the calling thread. The body never
     * suspends, so all network work finishes before invoke returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendOtpEmailCoroutine coroutine = (SendOtpEmailCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Unit unit = Unit.INSTANCE;
        // Rethrows if the resumed result carries a failure, before any state is touched.
        ResultKt.throwOnFailure($result);
        try {
            AuthStore authStore = AuthStore.INSTANCE;
            Context appContext = this.context;
            authStore.getClass();
            String token = AuthStore.getDeviceToken(appContext);
            // Without a stored device token, it returns with no request and no error shown.
            if (token == null) {
                return unit;
            }
            JSONObject payload = new JSONObject();
            ProvidableCompositionLocal providableCompositionLocal = SettingsScreenKt.LocalPageTitle;
            // The body is a JSON object with a single "email" field taken from the current field
            // value.
            payload.put("email", (String) this.emailState.getValue());
            okhttp3.Request.Builder httpRequest = new okhttp3.Request.Builder();
            httpRequest.url("https://api.service.example/auth/emails/send-otp");
            okhttp3.RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
            String json = payload.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            Pattern pattern = MediaType.pattern;
            okhttp3.MediaType jsonMediaType = RebuildScreenKt.parseMediaType("application/json");
            requestBodyCompanion.getClass();
            httpRequest.method("POST", RequestBody.Companion.create(json, jsonMediaType));
            // The device token is sent as a bearer credential.
            httpRequest.addHeader("Authorization", "Bearer ".concat(token));
            // execute blocks until the response arrives. A null body fails checkNotNull below, and
            // the catch turns that into an error message.
            ResponseBody responseBody = this.httpClient.newCall(httpRequest.build()).execute().body;
            Intrinsics.checkNotNull(responseBody);
            // A body that is not JSON throws JSONException, which is also caught below.
            JSONObject responseJson = new JSONObject(responseBody.string());
            // A missing or non-boolean "success" counts as false.
            if (responseJson.optBoolean("success")) {
                // The email is copied before the field is cleared; in the reverse order an empty
                // string would be saved.
                this.savedEmailState.setValue((String) this.emailState.getValue());
                this.verifiedState.setValue(Boolean.TRUE);
                this.emailState.setValue("");
            } else {
                // Shows the server's "error" text, or "Failed" when that field is absent.
                this.errorState.setValue(responseJson.optString("error", "Failed"));
            }
        } catch (Exception e) {
            String message = e.getMessage();
            ProvidableCompositionLocal providableCompositionLocal2 = SettingsScreenKt.LocalPageTitle;
            this.errorState.setValue(message);
        }
        return unit;
    }
}
