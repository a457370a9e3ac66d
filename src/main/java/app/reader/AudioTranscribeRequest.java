/*
 * Sends recorded audio for transcription and returns the recognised text, or null. The coroutine
 * body takes a base URL and token pair from the session provider and POSTs the bytes as audio/wav
 * to the hear path with a bearer header. On a successful response it reads the "text" member of
 * the JSON object in the body. Failures from the provider, the network call or JSON parsing are
 * all caught and turned into null, so callers see only a string or null.
 */
package app.reader;

import app.ui.screens2.ScreenComposables;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class AudioTranscribeRequest extends SuspendLambda implements Function2 {
    public Object L$0;
    public final /* synthetic */ ReaderState this$0;
    public final /* synthetic */ byte[] $audioBytes;

    /**
     * Each launch builds a fresh instance through create, carrying the same session and audio
     * bytes.
     */
    public AudioTranscribeRequest(ReaderState voiceSession, byte[] bArr, Continuation continuation) {
        super(2, continuation);
        this.this$0 = voiceSession;
        this.$audioBytes = bArr;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AudioTranscribeRequest audioTranscribeRequest = new AudioTranscribeRequest(this.this$0, this.$audioBytes, continuation);
        // Stores the coroutine scope the body was started in.
        audioTranscribeRequest.L$0 = obj;
        return audioTranscribeRequest;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AudioTranscribeRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        ReaderState voiceSession = this.this$0;
        byte[] audioBytes = this.$audioBytes;
        Object result;
        try {
            // first: base URL, second: bearer token
            Pair endpoint = (Pair) voiceSession.getSessionProvider().invoke();
            String baseUrl = (String) endpoint.getFirst();
            String token = (String) endpoint.getSecond();
            Request.Builder builder = new Request.Builder();
            builder.url(baseUrl + "/library/partner/hear");
            builder.header("Authorization", "Bearer " + token);
            builder.method("POST", RequestBody.create(audioBytes, MediaType.get("audio/wav")));
            Request request = builder.build();
            // OkHttp's execute blocks the calling thread until the response arrives; which thread
            // that is depends on the dispatcher the caller chose.
            Response response = voiceSession.getHttpClient().newCall(request).execute();
            try {
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    String text;
                    if (body != null) {
                        text = body.string();
                    } else {
                        text = null;
                    }
                    // A null body is parsed as an empty string. A body that is not a JSON object
                    // throws and, through the outer catch, ends as null.
                    JsonElement textElement = JsonElementKt.getJsonObject(voiceSession.getJsonParser().parseToJsonElement(text == null ? "" : text)).get("text");
                    if (textElement != null) {
                        // contentOrNull gives null for a JSON null, so a "text" member that is
                        // present but null also returns null.
                        result = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(textElement));
                    } else {
                        result = null;
                    }
                } else {
                    // A non-2xx status gives null without reading the body.
                    result = null;
                }
            } catch (Throwable e1) {
                // On an error, the response is closed with that exception attached, then the
                // exception is rethrown to the outer catch.
                ScreenComposables.closeFinally(response, e1);
                throw e1;
            }
            // The success path closes the response as well, so the connection is released on both
            // paths.
            ScreenComposables.closeFinally(response, null);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // Failure results collapse to null, so no exception from the request block leaves this
        // coroutine.
        return !(result instanceof Result.Failure) ? result : null;
    }
}
