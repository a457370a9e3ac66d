/*
 * Starts a new session on the server and makes it the current one. It puts the captured fields
 * into a JSON payload, posts it to "/kugiri" with an authorized request and reads the reply as
 * JSON. The "kugiri" object is parsed and saved through KugiriStore only when the status is
 * successful and the reply carries "ok": true. Anything else throws, using the server's error text
 * or a default message, and every throwable is returned as a failure result.
 */
package app.worry;

import android.content.Context;

import org.json.JSONObject;

import kotlinx.coroutines.CoroutineScope;
import app.ui.screens2.ScreenComposables;
import compat.kotlin.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import Y7.s_2;
import okhttp3.Request.Builder;
import http.HttpResponse;
import okhttp3.ResponseBody;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import okhttp3.RequestBody;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

//
//  Starts a session on the server and stores it as the current one
//
public final class StartKugiri extends SuspendLambda implements Function2 {
    public Object scope;
    public final String $grief;
    public final int $griefMin;
    public final String $hook;
    public final Context $context;

    public StartKugiri(Context context, String grief, String hook, int griefMin, Continuation continuation) {
        super(2, continuation);
        this.$grief = grief;
        this.$griefMin = griefMin;
        this.$hook = hook;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String hook = this.$hook;
        StartKugiri startKugiri = new StartKugiri(this.$context, this.$grief, hook, this.$griefMin, continuation);
        startKugiri.scope = obj;
        return startKugiri;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((StartKugiri) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        String message;
        Object result;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        String grief = this.$grief;
        int griefMin = this.$griefMin;
        String hook = this.$hook;
        Context context = this.$context;
        try {
            // The keys differ from the field names: grief "rent", griefMin 10 and hook "call" give
            // {"what":"rent","griefMin":10,"next":"call"}.
            String payload = new JSONObject().put("what", grief).put("griefMin", griefMin).put("next", hook).toString();
            Intrinsics.checkNotNullExpressionValue(payload, "toString(...)");
            s_2 httpClient = new s_2(KugiriStore.httpClient);
            Builder request = KugiriStore.buildAuthorizedRequest(context, "/kugiri");
            request.method("POST", RequestBody.Companion.create(payload, KugiriStore.jsonType));
            HttpResponse response = httpClient.newCall(request.build()).execute();
            try {
                ResponseBody responseBody = response.body;
                if (responseBody != null) {
                    str = responseBody.string();
                } else {
                    str = null;
                }
                // A missing body, null text and blank text all fall back to "{}", so parsing does
                // not fail on an empty reply and the error branch shows the default message.
                if (str == null) {
                    str = "";
                }
                if (StringsKt.isBlank(str)) {
                    str = "{}";
                }
                JSONObject json = new JSONObject(str);
                // A 2xx status alone is not enough, because the body must also have "ok": true for
                // the start to count.
                if (response.isSuccessful() && json.optBoolean("ok")) {
                    JSONObject sessionJson = json.getJSONObject("kugiri");
                    Intrinsics.checkNotNull(sessionJson);
                    Kugiri kugiri = KugiriStore.parseSession(sessionJson);
                    result = kugiri;
                    // result is set before saving, but a save that throws still replaces it with a
                    // failure in the outer catch.
                    KugiriStore.saveSession(context, kugiri, sessionJson);
                } else {
                    String error = json.optString("error");
                    // optString returns an empty string for a missing key, so an absent or blank
                    // "error" gives the fixed message.
                    if (StringsKt.isBlank(error)) {
                        message = "Couldn't start it";
                    } else {
                        message = error;
                    }
                    throw new IllegalStateException(message.toString());
                }
            } catch (Throwable thrown) {
                try {
                    throw thrown;
                } catch (Throwable rethrown) {
                    // This path runs both for parse errors and for the deliberate
                    // IllegalStateException; either way the response goes to closeWithSuppressed
                    // before the rethrow.
                    ScreenComposables.closeWithSuppressed(response, thrown);
                    throw rethrown;
                }
            }
            ScreenComposables.closeWithSuppressed(response, null);
        } catch (Throwable failure) {
            result = ResultKt.createFailure(failure);
        }
        return compat.kotlin.Result.box(result);
    }
}
