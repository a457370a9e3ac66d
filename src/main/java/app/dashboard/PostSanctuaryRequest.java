/*
 * A coroutine body that sends a JSON action with method "POST" to the /system/sanctuary path under
 * the SystemViewModel's baseUrl, with the view model's authToken, on its httpClient. It returns
 * the response body as a String, or null when there is no body. A positive day count sends action
 * "enter" with a days field. Zero or a negative count sends action "end" with no days field.
 */
package app.dashboard;

import app.compose.util.Lerp;
import kotlinx.serialization.json.JsonObjectBuilder;
import app.ui.PartnerPanelContent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class PostSanctuaryRequest extends SuspendLambda implements Function2 {
    public final SystemViewModel $sanctuary;
    public final int $days;

    public PostSanctuaryRequest(SystemViewModel systemViewModel, int days, Continuation continuation) {
        super(2, continuation);
        this.$sanctuary = systemViewModel;
        this.$days = days;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PostSanctuaryRequest(this.$sanctuary, this.$days, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PostSanctuaryRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        JsonObjectBuilder jsonBuilder = new JsonObjectBuilder();
        int i = this.$days;
        // Example: days = 7 puts action "enter" and days 7 into the body, while days = 0 or days =
        // -3 puts in only action "end".
        PartnerPanelContent.putString("action", i > 0 ? "enter" : "end", jsonBuilder);
        if (i > 0) {
            PartnerPanelContent.putNumberArg(jsonBuilder, "days", new Integer(i));
        }
        String str = jsonBuilder.build().toString();
        Request.Builder builder = new Request.Builder();
        SystemViewModel systemViewModel = this.$sanctuary;
        Lerp.setUrl(systemViewModel.baseUrl, "/system/sanctuary", builder);
        com.google.mediapipe.tasks.components.containers.a_2.t("Bearer ", systemViewModel.authToken, builder, "Authorization");
        Request buildJsonRequest = com.google.mediapipe.tasks.components.containers.a_2.f("application/json", RequestBody.Companion, str, builder, "POST");
        Response execute = Y7.s_2.execute(systemViewModel.httpClient.newCall(buildJsonRequest));
        String string;
        try {
            // A missing body gives null, not an empty string.
            ResponseBody body = execute.body();
            string = body != null ? body.string() : null;
        } catch (Throwable th) {
            try {
                // If reading the body fails, the finally block still closes the response and hands
                // the failure to closeFinally before the throw leaves this method.
                throw Y7.s_2.sneakyThrow(th);
            } finally {
                CloseableKt.closeFinally(execute, th);
            }
        }
        // On the normal path the response is closed only after its body has been read fully into a
        // String.
        CloseableKt.closeFinally(execute, null);
        return string;
    }
}
