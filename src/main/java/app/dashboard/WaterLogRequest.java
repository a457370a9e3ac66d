/*
 * Posts a water intake amount to "/health/water" on DashboardViewModel's baseUrl with a bearer
 * token, then closes the response and returns Unit. Nothing from the response body is read or
 * returned. create copies the amount and view model into a fresh instance, and invoke runs the
 * body at once.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okhttp3.Request.Builder;
import http.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import http.RequestBodyCompanion;
import java.util.regex.Pattern;
import app.anim.Lerp;
import kotlin.ResultKt;
import kotlin.Unit;

public final class WaterLogRequest extends SuspendLambda implements Function2 {
    public final int $amountMl;
    public final DashboardViewModel $c;

    public WaterLogRequest(int amountMl, DashboardViewModel apiConfig, Continuation continuation) {
        super(2, continuation);
        this.$amountMl = amountMl;
        this.$c = apiConfig;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WaterLogRequest(this.$amountMl, this.$c, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WaterLogRequest) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The JSON body is written as text, starting with {"amountMl": and handing the integer and
        // closing brace to the helper, so 250 gives {"amountMl":250}.
        StringBuilder sb = new StringBuilder("{\"amountMl\":");
        String body = Lerp.appendIntAndBuild(sb, this.$amountMl, "}");
        Builder httpRequest = new Builder();
        DashboardViewModel apiConfig = this.$c;
        // baseUrl and authToken are read when the request is built, so changes to the view model
        // apply to later requests. An empty token still sends the "Bearer " prefix.
        httpRequest.url(apiConfig.baseUrl + "/health/water");
        httpRequest.header("Authorization", "Bearer " + apiConfig.authToken);
        okhttp3.RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
        Pattern pattern = MediaType.typePattern;
        Request request = com.google.mediapipe.tasks.components.containers.a_2.f("application/json", requestBodyCompanion, body, httpRequest, "POST");
        // The response is closed at once to release the connection, since only sending the request
        // matters here.
        Y7.s_2.execute(JsonFlags.httpClient.newCall(request)).close();
        return Unit.INSTANCE;
    }
}
