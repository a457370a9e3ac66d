/*
 * Coroutine body that posts raw audio bytes as audio/wav to the server's japanese/kaiwa/hear path
 * and returns the "transcript" string from the JSON reply. It uses the SystemViewModel's HTTP
 * client, base URL and bearer token. The response is read fully and closed before parsing. The
 * result is the transcript, "" when a parsed reply has no string transcript, and null for send or
 * parse errors, a failed status or a blank body.
 */
package app.dashboard;

import app.compose.util.RebuildScreenKt;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import http.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.json2.JsonAccess;
import app.ui.screens2.ScreenComposables;
import java.util.regex.Pattern;
import kotlinx.serialization.json.JsonElement;
import kotlin.text.StringsKt;

public final class TranscribeAudio extends SuspendLambda implements Function2 {

    public final byte[] audio;

    public final SystemViewModel api;

    public TranscribeAudio(SystemViewModel systemViewModel, byte[] audio, Continuation continuation) {
        super(2, continuation);
        this.api = systemViewModel;
        this.audio = audio;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TranscribeAudio(this.api, this.audio, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TranscribeAudio) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Starts as null and is the return value on every failure path, so null means that no
        // usable reply arrived.
        String str = null;
        ResultKt.throwOnFailure(result);
        SystemViewModel systemViewModel = this.api;
        Response response;
        try {
            okhttp3.Request.Builder httpRequest = new okhttp3.Request.Builder();
            httpRequest.url(systemViewModel.baseUrl + "/japanese/kaiwa/hear");
            httpRequest.header("Authorization", "Bearer " + systemViewModel.authToken);
            RequestBody.Companion companion = RequestBody.Companion;
            byte[] bytes = this.audio;
            Pattern pattern = MediaType.pattern;
            // The byte array is sent as the body without any conversion.
            httpRequest.method("POST", companion.create(bytes, RebuildScreenKt.parseMediaType("audio/wav")));
            // An Exception while building or sending returns null before any response exists.
            response = Y7.s_2.execute(systemViewModel.httpClient.newCall(httpRequest.build()));
        } catch (Exception e) {
            return null;
        }
        boolean successful;
        String string;
        try {
            // Status and body are captured before the close, with a null body read as "".
            successful = response.isSuccessful();
            ResponseBody responseBody = response.body();
            string = responseBody != null ? responseBody.string() : "";
        } catch (Throwable th) {
            // A read failure still closes the response with the throwable passed as suppressed,
            // and an Exception caught here ends in null.
            try {
                throw Y7.s_2.sneakyThrow(th);
            } catch (Throwable th2) {
                try {
                    ScreenComposables.closeWithSuppressed(response, th);
                    throw th2;
                } catch (Exception e) {
                    return null;
                }
            }
        }
        try {
            // Closed before parsing so that the connection is released even when the JSON is bad.
            ScreenComposables.closeWithSuppressed(response, null);
            // A non-2xx status or a blank body leaves str null and skips parsing.
            if (successful && !StringsKt.isBlank(string)) {
                JsonElement transcript = JsonAccess.parseObject(systemViewModel.jsonParser.parseToJsonElement(string)).get("transcript");
                if (transcript != null) {
                    str = JsonAccess.asString(JsonAccess.asPrimitive(transcript));
                    if (str != null) {
                        return str;
                    }
                }
                // A successful reply without a string "transcript" gives "" instead of null, which
                // lets callers tell an empty transcript from a failure.
                str = "";
            }
        } catch (Exception e) {
            // A parse error can only occur before str is assigned, so this path returns null.
            return str;
        }
        return str;
    }
}
