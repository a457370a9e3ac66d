/*
 * Coroutine body that loads the locally stored usage limits and then tries to refresh them from
 * the backend. On a successful response whose JSON has a limits key, the body is parsed into
 * UsageLimits.limits. The raw JSON is also saved as caps in the app_limits preferences. The result
 * is Unit, or a failure wrapping any throwable, passed through compat.kotlin.Result.box.
 */
package app.overlay;

import android.content.Context;

import org.json.JSONObject;

import app.auth.AuthStore;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class WellbeingLimitsFetcher extends SuspendLambda implements Function2 {
    public Object L$0;
    public final Context $context;

    public WellbeingLimitsFetcher(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        WellbeingLimitsFetcher wellbeingLimitsFetcher = new WellbeingLimitsFetcher(this.$context, continuation);
        wellbeingLimitsFetcher.L$0 = obj;
        return wellbeingLimitsFetcher;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke creates a fresh instance holding the scope, then runs its body.
        return ((WellbeingLimitsFetcher) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object result;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // This runs before and outside the try. Whatever it loads is in place even with no token
        // or a failed request, and an exception it throws is not caught here.
        UsageLimits.loadLimits(this.$context);
        Context context = this.$context;
        try {
            String deviceToken = AuthStore.getDeviceToken(context);
            // With no device token, no request is made and the local limits stay as loaded.
            if (deviceToken != null) {
                OkHttpClient okHttpClient = UsageLimits.client.client;
                Response response = okHttpClient.newCall(new Request.Builder().url("https://api.backend.example/wellbeing/limits").header("Authorization", "Bearer ".concat(deviceToken)).build()).execute();
                // closes the response the way Kotlin's use() does
                try {
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        String string = body != null ? body.string() : null;
                        // A missing body becomes an empty string. JSONObject rejects that, and the
                        // outer catch records it as a failure.
                        if (string == null) {
                            string = "";
                        }
                        // Only responses that contain a limits key replace the in-memory limits
                        // and the stored copy. Any other successful body leaves both unchanged.
                        if (new JSONObject(string).has("limits")) {
                            UsageLimits.limits = UsageLimits.parseLimits(string);
                            // The in-memory limits change first. The stored caps string is written
                            // asynchronously by apply.
                            context.getApplicationContext().getSharedPreferences("app_limits", 0).edit().putString("caps", string).apply();
                        }
                    }
                } catch (Throwable th) {
                    CloseableKt.closeFinally(response, th);
                    throw th;
                }
                CloseableKt.closeFinally(response, null);
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return compat.kotlin.Result.box(result);
    }
}
