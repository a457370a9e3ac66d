/*
 * Coroutine body that posts a JSON object with the session id to the permissive session end
 * endpoint and returns the reply body as a String. The request is built from the view model's
 * baseUrl, authToken and httpClient. The response is wrapped in HttpResponse and closed on both
 * paths, with a read failure attached before it is rethrown. The status code is not checked, so an
 * error reply's body comes back the same way as a success.
 */
package app.dashboard;

import app.anim.Lerp;
import kotlinx.coroutines.CoroutineScope;
import app.json2.JsonAccess;
import app.ui.screens2.ScreenComposables;
import com.google.mediapipe.tasks.components.containers.a_2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import okhttp3.Request.Builder;
import http.HttpResponse;
import http.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import http.RequestBodyCompanion;
import okhttp3.ResponseBody;
import kotlinx.serialization.json.JsonObject;
import compat.kotlin.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class SessionEnder extends SuspendLambda implements Function2 {
    public final long sessionId;
    public final SystemViewModel viewModel;

    public SessionEnder(SystemViewModel systemViewModel, long sessionId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = systemViewModel;
        this.sessionId = sessionId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionEnder(viewModel, sessionId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionEnder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Builder httpRequest = new Builder();
        SystemViewModel systemViewModel = this.viewModel;
        Lerp.applyUrl(systemViewModel.baseUrl, "/permissive/session/end", httpRequest);
        a_2.t("Bearer ", systemViewModel.authToken, httpRequest, "Authorization");
        okhttp3.RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
        // A LinkedHashMap keeps insertion order for the JSON object; only the id key is sent.
        Map map = new LinkedHashMap<>();
        map.put("id", JsonAccess.primitiveOf(Long.valueOf(sessionId)));
        String body = new JsonObject(map).toString();
        Pattern pattern = MediaType.c;
        Request request = a_2.f("application/json", requestBodyCompanion, body, httpRequest, "POST");
        HttpResponse response = new HttpResponse(Y7.s_2.execute(systemViewModel.httpClient.newCall(request)));
        String text;
        try {
            ResponseBody responseBody = response.body;
            // The body is read fully into a String before closing; a missing body yields null
            // rather than an empty string.
            text = responseBody != null ? responseBody.string() : null;
        } catch (Throwable t) {
            // close the response, attaching the failure, then rethrow it
            ScreenComposables.closeWithSuppressed(response, t);
            throw Y7.s_2.sneakyThrow(t);
        }
        // Success path: closes with no pending failure, then returns the text read above.
        ScreenComposables.closeWithSuppressed(response, null);
        return text;
    }
}
