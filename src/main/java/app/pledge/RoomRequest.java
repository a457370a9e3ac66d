/*
 * Coroutine body that sends one authenticated HTTP call to the room endpoint, appending the given
 * path to its base address, and yields the parsed JSON answer. It reads the device token, builds
 * the request for the given method and body, runs it on PledgeApi's shared client, and reads the
 * response as JSON. Every failure, from a missing token to a non-success status, is caught and
 * returned as a failure value inside a boxed Result rather than thrown. The response is closed on
 * both the success and the error path.
 */
package app.pledge;

import android.content.Context;

import org.json.JSONObject;

import app.auth.AuthStore;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.ui.screens2.ScreenComposables;

public final class RoomRequest extends SuspendLambda implements Function2 {
    public final Context $context;
    public final JSONObject $body;
    public final String $method;
    public final String $path;
    public Object L$0;

    public RoomRequest(Context context, String path, String method, JSONObject body, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$path = path;
        this.$method = method;
        this.$body = body;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured context, path, method and body into a fresh instance and stores the
        // coroutine scope in L$0 for invokeSuspend.
        RoomRequest roomRequest = new RoomRequest(this.$context, this.$path, this.$method, this.$body, continuation);
        roomRequest.L$0 = obj;
        return roomRequest;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a new instance through create and runs it at once.
        return ((RoomRequest) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure; this sits before the try, so it is
        // not turned into a failure value.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        Object outcome;
        try {
            String deviceToken = AuthStore.getDeviceToken(this.$context);
            // Without a token the call fails with "Not signed in" before any network traffic.
            if (deviceToken == null) {
                throw new IllegalStateException("Not signed in".toString());
            }
            Request.Builder httpRequest = new Request.Builder();
            httpRequest.url("https://api.pledge-service.example/icarus/room" + this.$path);
            httpRequest.header("Authorization", "Bearer " + deviceToken);
            // GET and DELETE carry no body; any other method sends the body as JSON, or "{}" when
            // no body was given.
            if (Intrinsics.areEqual(this.$method, "GET")) {
                httpRequest.get();
            } else if (Intrinsics.areEqual(this.$method, "DELETE")) {
                httpRequest.delete();
            } else {
                RequestBody.Companion companion = RequestBody.Companion;
                JSONObject jSONObject = this.$body;
                if (jSONObject == null) {
                    jSONObject = new JSONObject();
                }
                String string = jSONObject.toString();
                MediaType mediaType = PledgeApi.jsonMediaType;
                httpRequest.method(this.$method, companion.create(string, mediaType));
            }
            // OkHttp's execute blocks the calling thread until the response arrives.
            Response response = PledgeApi.httpClient.newCall(httpRequest.build()).execute();
            JSONObject jSONObject2;
            try {
                ResponseBody responseBody = response.body();
                String text = responseBody != null ? responseBody.string() : null;
                Object parsed;
                try {
                    // A missing body parses as "", which throws, so it ends up as an empty object
                    // like any other unparsable text.
                    parsed = new JSONObject(text == null ? "" : text);
                } catch (Throwable parseError) {
                    parsed = ResultKt.createFailure(parseError);
                }
                // A body that is not valid JSON is read as an empty object
                if (parsed instanceof Result.Failure) {
                    parsed = new JSONObject();
                }
                jSONObject2 = (JSONObject) parsed;
                // For a non-success status the server's "error" text is used; when it is blank, a
                // 404 reads "Icarus answered 404".
                if (!response.isSuccessful()) {
                    String message = jSONObject2.optString("error");
                    if (StringsKt.isBlank(message)) {
                        message = "Icarus answered " + response.code();
                    }
                    throw new IllegalStateException(message.toString());
                }
            } catch (Throwable error) {
                // Closes the response with the error attached, then rethrows so the outer catch
                // turns it into a failure value.
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    ScreenComposables.closeWithSuppressed(response, error);
                    throw rethrown;
                }
            }
            // The response is closed only after the body has been read and checked.
            ScreenComposables.closeWithSuppressed(response, null);
            outcome = jSONObject2;
        } catch (Throwable failure) {
            // Every Throwable from this attempt becomes a failure value, so callers check the
            // Result instead of catching exceptions.
            outcome = ResultKt.createFailure(failure);
        }
        return compat.kotlin.Result.box(outcome);
    }
}
