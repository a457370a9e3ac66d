/*
 * A coroutine body that sends a small JSON object with a key name and an on flag, with method
 * "POST", to the /evolution/switch path under the DashboardViewModel2's baseUrl, with a Bearer
 * token from its authToken. The response is closed at once without being read. The coroutine
 * completes with Unit, so callers get no response content back.
 */
package app.dashboard;

import java.io.Closeable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class SendSwitchRequest extends SuspendLambda implements Function2 {
    public final DashboardViewModel2 $config;
    public final String $key;
    public final boolean $enabled;

    public SendSwitchRequest(DashboardViewModel2 dashboardViewModel2, String key, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.$config = dashboardViewModel2;
        this.$key = key;
        this.$enabled = enabled;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new SendSwitchRequest(this.$config, this.$key, this.$enabled, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SendSwitchRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The JSON is built by string concatenation. Example: key "beta" with enabled true gives
        // {"key":"beta","on":true}, and the boolean prints as true or false.
        Request build = new Request.Builder().url(this.$config.baseUrl + "/evolution/switch").header("Authorization", "Bearer " + this.$config.authToken).method("POST", RequestBody.Companion.create("{\"key\":\"" + this.$key + "\",\"on\":" + this.$enabled + "}", a4.f_2.P("application/json").mediaType)).build();
        Closeable execute = Y7.s_2.execute(new OkHttpClient().newCall(build));
        // Passing null to closeFinally closes the response with no pending failure to attach.
        CloseableKt.closeFinally(execute, null);
        return Unit.INSTANCE;
    }
}
