/*
 * Coroutine body that loads the world from the server. It reads the device token, sends an
 * authorized request, caches the raw JSON body in shared preferences and returns what
 * WorldRepository.parseWorld makes of it. Errors along the way become a failure Result instead of
 * being thrown, from a missing token to a non-success status or a failure while closing. create
 * copies context and forceRefresh into a new instance with the scope stored in result. invoke then
 * runs that instance straight away, since the body has no suspension point.
 */
package app.ui2;


import kotlinx.coroutines.CoroutineScope;

import okhttp3.Request;
import Y7.B_2;
import okhttp3.ResponseBody;
import Y7.u_2;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Result;
import kotlin.Unit;

import org.json.JSONObject;


import app.ui.screens2.ScreenComposables;

import app.auth.AuthStore;

import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FetchWorldLambda extends SuspendLambda implements Function2 {
    public Object result;
    public final Context context;
    /**
     * When true, the request URL gains a fresh=1 query parameter.
     */
    public final boolean forceRefresh;

    public FetchWorldLambda(Context context, boolean forceRefresh, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FetchWorldLambda lambda = new FetchWorldLambda(context, forceRefresh, completion);
        lambda.result = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((FetchWorldLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        CoroutineScope scope = (CoroutineScope) result;
        Context context = this.context;
        Object output;
        done: {
            Throwable error;
            failed: {
                String token;
                u_2 request;
                try {
                    AuthStore.INSTANCE.getClass();
                    token = AuthStore.getDeviceToken(context);
                    if (token == null) {
                        // A missing token ends the fetch as a failure with this message before any
                        // request is built.
                        throw new IllegalStateException("Not signed in");
                    }
                    request = new u_2();
                } catch (Throwable ex) {
                    error = ex;
                    break failed;
                }
                boolean fresh = forceRefresh;
                String body = "";
                B_2 response;
                try {
                    request.url("https://api.example/snowball/world".concat(fresh ? "?fresh=1" : ""));
                    request.f("Authorization", "Bearer ".concat(token));
                    Request built = request.build();
                    response = new B_2(WorldRepository.httpClient.newCall(built).execute());
                } catch (Throwable ex) {
                    error = ex;
                    break failed;
                }
                try {
                    ResponseBody responseBody = response.body;
                    String bodyText;
                    if (responseBody != null) {
                        bodyText = responseBody.string();
                    } else {
                        bodyText = null;
                    }
                    if (bodyText != null) {
                        body = bodyText;
                    }
                    // A missing or blank body is parsed as "{}", so JSONObject does not throw and
                    // an error response without a body still reaches the status check.
                    String jsonText = StringsKt.isBlank(body) ? "{}" : body;
                    JSONObject json = new JSONObject(jsonText);
                    if (!response.isSuccessful()) {
                        String errorMessage = json.optString("error");
                        if (StringsKt.isBlank(errorMessage)) {
                            // Without an error field the message falls back to the status code;
                            // for example, a 503 with an empty body fails with "Snowball 503".
                            errorMessage = "Snowball " + response.code;
                        }
                        Intrinsics.checkNotNullExpressionValue(errorMessage, "ifBlank(...)");
                        throw new IllegalStateException(errorMessage.toString());
                    }
                    WorldRepository.INSTANCE.getClass();
                    // Keep the raw world JSON before parsing it.
                    context.getSharedPreferences("snowball_world", 0).edit().putString("world", body).apply();
                    output = WorldRepository.parseWorld(json);
                } catch (Throwable ex) {
                    try {
                        throw ex;
                    } catch (Throwable ex2) {
                        try {
                            // The response is closed with the original error attached, then that
                            // error is rethrown and captured as the failure.
                            ScreenComposables.closeFinally(response, ex);
                            throw ex2;
                        } catch (Throwable ex3) {
                            error = ex3;
                            break failed;
                        }
                    }
                }
                try {
                    // Closing also runs on success, and an exception from it turns the already
                    // parsed world into a failure.
                    ScreenComposables.closeFinally(response, null);
                    break done;
                } catch (Throwable ex) {
                    error = ex;
                }
            }
            output = ResultKt.createFailure(error);
        }
        return compat.kotlin.Result.box(output);
    }
}
