/*
 * Performs one authenticated HTTP call to the quest API as a coroutine body and yields a Pair of
 * the status code and the parsed JSON body. create copies the request inputs into a fresh instance
 * that holds the coroutine scope, and invoke runs that instance straight away. invokeSuspend
 * builds the OkHttp request from baseUrl, path, token and method, executes it, and closes the
 * response on both the success and the failure path. A blank or unreadable body produces a null
 * element rather than an error, while a network failure propagates as the original IOException.
 */
package app.ui.forge;

import java.io.IOException;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonElement;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.compose.util.RebuildScreenKt;

public final class ForgeRequest extends SuspendLambda implements Function2 {
    public Object result;
    public final JsonElement body;
    public final QuestApiClient config;
    public final String path;
    public final String method;

    public ForgeRequest(JsonElement body, QuestApiClient quest, String path, String method, Continuation continuation) {
        super(2, continuation);
        this.body = body;
        this.config = quest;
        this.path = path;
        this.method = method;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ForgeRequest request = new ForgeRequest(this.body, this.config, this.path, this.method, continuation);
        request.result = value;
        return request;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((ForgeRequest) this.create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object val_ext) {
        RequestBody body;
        ResultKt.throwOnFailure(val_ext);
        CoroutineScope scope = (CoroutineScope) this.result;
        String text;
        // toString of a JsonElement gives its JSON text. A null element leaves the body unset
        // until the method check below.
        if (this.body != null && (text = this.body.toString()) != null) {
            RequestBody.Companion companion = RequestBody.Companion;
            MediaType mediaType = RebuildScreenKt.parseMediaType("application/json");
            body = companion.create(text, mediaType);
        } else {
            body = null;
        }
        Request.Builder httpRequest = new Request.Builder();
        // Base URL and path are joined with no separator added, so exactly one of them must supply
        // the slash between them.
        httpRequest.url(this.config.baseUrl + this.path);
        httpRequest.header("Authorization", "Bearer " + this.config.token);
        String method = this.method;
        // OkHttp rejects a body on GET and requires one for methods such as POST. So GET drops any
        // body, and any other method that has no body sends "{}".
        if (method.equals("GET")) {
            body = null;
        } else if (body == null) {
            RequestBody.Companion companion = RequestBody.Companion;
            body = companion.create("{}", RebuildScreenKt.parseMediaType("application/json"));
        }
        httpRequest.method(method, body);
        Request request = httpRequest.build();
        Response response;
        try {
            // execute() blocks the current thread; an IOException is rethrown unchanged through
            // sneakyThrow.
            response = this.config.httpClient.client.newCall(request).execute();
        } catch (IOException e) {
            throw ForgeRequest.<RuntimeException>sneakyThrow(e);
        }
        Pair rawPair;
        try {
            String bodyText;
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                bodyText = responseBody.string();
            } else {
                bodyText = null;
            }
            if (bodyText == null) {
                bodyText = "";
            }
            int statusCode = response.code();
            Integer code = new Integer(statusCode);
            JsonElement body2 = null;
            // A blank body, or text that fails to parse, leaves body2 null, so callers get the
            // status code with a null element instead of an error.
            if (!StringsKt.isBlank(bodyText)) {
                Object element;
                try {
                    element = ForgeParser.json.parseToJsonElement(bodyText);
                } catch (Throwable e) {
                    element = ResultKt.createFailure(e);
                }
                if (!(element instanceof Result.Failure)) {
                    body2 = (JsonElement) element;
                }
            }
            rawPair = new Pair(code, body2);
        } catch (Throwable e) {
            try {
                throw ForgeRequest.<RuntimeException>sneakyThrow(e);
            } finally {
                CloseableKt.closeFinally(response, e);
            }
        }
        CloseableKt.closeFinally(response, null);
        return rawPair;
    }

    // Rethrows a checked exception unchanged, since the overridden method declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
