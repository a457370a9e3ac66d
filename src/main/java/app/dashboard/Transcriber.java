/*
 * Coroutine body that uploads recorded audio bytes as audio/wav to the dictate endpoint and
 * returns the transcribed text. It reads status and body inside a try that closes the response on
 * every path, then parses the body as JSON and takes its "text" member. There are three outcomes:
 * the text when present, an empty string for a successful non-blank reply without usable text, and
 * null for an unsuccessful status, a blank body or any Exception.
 */
package app.dashboard;

import app.compose.util.RebuildScreenKt;
import kotlinx.coroutines.CoroutineScope;
import app.json2.JsonAccess;
import app.ui.screens2.ScreenComposables;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import okhttp3.Request.Builder;
import http.HttpResponse;
import http.MediaType;
import okhttp3.RequestBody;
import http.RequestBodyCompanion;
import okhttp3.ResponseBody;
import kotlinx.serialization.json.JsonElement;
import compat.kotlin.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;

public final class Transcriber extends SuspendLambda implements Function2 {
    public final byte[] audio;
    public final SystemViewModel viewModel;

    public Transcriber(SystemViewModel systemViewModel, byte[] audio, Continuation continuation) {
        super(2, continuation);
        this.viewModel = systemViewModel;
        this.audio = audio;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new Transcriber(viewModel, audio, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((Transcriber) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SystemViewModel systemViewModel = viewModel;
        ResultKt.throwOnFailure(obj);
        String string = null;
        try {
            Builder httpRequest = new Builder();
            // The path is appended directly to baseUrl, so baseUrl is expected without a trailing
            // slash.
            httpRequest.url(systemViewModel.baseUrl + "/dictate?raw=0&app=Sage%20proof");
            httpRequest.header("Authorization", "Bearer " + systemViewModel.authToken);
            okhttp3.RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
            byte[] audioBytes = audio;
            Pattern pattern = MediaType.c;
            // The whole audio array is sent as the request body under the audio/wav media type.
            httpRequest.method("POST", RequestBodyCompanion.createDefault(requestBodyCompanion, audioBytes, RebuildScreenKt.parseMediaType("audio/wav"), 0, 6));
            // execute is synchronous and blocks the coroutine's thread until the reply arrives.
            HttpResponse response = new HttpResponse(systemViewModel.httpClient.newCall(httpRequest.build()).execute());
            boolean successful;
            String body;
            try {
                // Status and body are captured before closing, because the body cannot be read
                // once the response is closed.
                successful = response.isSuccessful();
                ResponseBody responseBody = response.body;
                body = responseBody != null ? responseBody.string() : "";
            } catch (Throwable t) {
                // close the response, attaching the failure, then rethrow it
                ScreenComposables.closeWithSuppressed(response, t);
                throw t;
            }
            ScreenComposables.closeWithSuppressed(response, null);
            // Only a successful, non-blank reply is parsed; anything else leaves string null.
            if (successful && !StringsKt.isBlank(body)) {
                JsonElement text = (JsonElement) JsonAccess.toJsonObject(systemViewModel.jsonParser.parseToJsonElement(body)).get("text");
                if (text != null) {
                    String content = JsonAccess.contentOrNull(JsonAccess.toJsonPrimitive(text));
                    if (content != null) {
                        return content;
                    }
                }
                // Reached when the JSON lacks "text" or its content is null, giving an empty
                // string instead of null.
                string = "";
            }
        } catch (Exception unused) {
        }
        return string;
    }
}
