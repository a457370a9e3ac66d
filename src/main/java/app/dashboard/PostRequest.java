/*
 * A two-argument suspend lambda that sends a JSON POST on behalf of the SystemViewModel it holds.
 * create copies the view model, path and body into a fresh instance for each continuation; invoke
 * builds that instance and runs invokeSuspend with Unit; invokeSuspend builds and executes the
 * request and returns the result of the call.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import app.compose.util.RebuildScreenKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import http.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import com.google.mediapipe.tasks.components.containers.a_2;
import java.util.regex.Pattern;

public final class PostRequest extends SuspendLambda implements Function2 {
    public final SystemViewModel api;
    public final String path;
    public final String body;

    public PostRequest(SystemViewModel api, String path, String body, Continuation continuation) {
        super(2, continuation);
        this.api = api;
        this.path = path;
        this.body = body;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String path = this.path;
        String body = this.body;
        return new PostRequest(api, path, body, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PostRequest) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine was resumed with a failure; after that the body has no
        // suspension point, so it runs start to finish in one call.
        ResultKt.throwOnFailure(obj);
        okhttp3.Request.Builder httpRequest = new okhttp3.Request.Builder();
        SystemViewModel api = this.api;
        // Plain concatenation, so path must bring its own leading slash: a base ending in "/api"
        // with "/x" gives ".../api/x", but with "x" gives ".../apix".
        httpRequest.url(api.baseUrl + this.path);
        a_2.t("Bearer ", api.authToken, httpRequest, "Authorization");
        okhttp3.RequestBody.Companion companion = RequestBody.Companion;
        Pattern mediaTypePattern = MediaType.PATTERN;
        okhttp3.MediaType mediaType = RebuildScreenKt.parseMediaType("application/json");
        httpRequest.method("POST", RequestBody.Companion.create(this.body, mediaType));
        Request request = httpRequest.build();
        return Y7.s_2.execute(api.httpClient.newCall(request));
    }
}
