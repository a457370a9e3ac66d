/*
 * Coroutine body that posts a JSON element to the /voice/voices path through SageApi's shared
 * OkHttp client and returns the outcome as a boxed Result. Any exception, including a
 * non-successful HTTP status, becomes a failure value rather than propagating, so callers must
 * inspect the Result. create copies the context and JSON into a fresh instance bound to the new
 * continuation and stores the scope it receives.
 */
package app.ui.screens3;

import android.content.Context;

import okhttp3.MediaType;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonElement;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class VoiceUploadTask extends SuspendLambda implements Function2 {
    public final Context $context;
    public final JsonElement $json;
    /**
     * Holds the CoroutineScope set by create. It is read once at the start of invokeSuspend.
     */
    public Object L$0;

    public VoiceUploadTask(Context context, JsonElement jsonElement, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$json = jsonElement;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance through create and runs it with Unit as the resumed
        // value.
        return ((VoiceUploadTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        VoiceUploadTask voiceUploadTask = new VoiceUploadTask(this.$context, this.$json, continuation);
        voiceUploadTask.L$0 = obj;
        return voiceUploadTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object result;
        // The body has no suspension points, so it runs once from start to end. throwOnFailure
        // only rethrows a failure passed in on entry.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        try {
            OkHttpClient client = SageApi.INSTANCE.getClient();
            // The request is built by SageApi for this path and context. Its body is the element's
            // JSON text sent as application/json.
            Request.Builder builder = SageApi.INSTANCE.newRequest(this.$context, "/voice/voices");
            RequestBody.Companion companion = RequestBody.Companion;
            String body = this.$json.toString();
            MediaType mediaType = MediaType.parse("application/json");
            builder.method("POST", companion.create(body, mediaType));
            // execute blocks the dispatcher thread. The response is closed unread, and a
            // non-successful status code is reported as a failure.
            Response response = client.newCall(builder.build()).execute();
            response.close();
            // A status outside 2xx becomes an IOException such as "HTTP 500". The catch below
            // turns it into a failure value.
            if (!response.isSuccessful()) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // Because Throwable is caught, errors and cancellation also become failure values
            // instead of propagating.
            result = ResultKt.createFailure(th);
        }
        return compat.kotlin.Result.box(result);
    }
}
