/*
 * Uploads image bytes to "/upload" with a bearer token and returns the URL the server reports, or
 * null. invokeSuspend rewrites the filename into the query string, posts the bytes with the given
 * MIME type, and reads "url" from a successful JSON reply. Any Exception along the way, whether
 * from the network call or from parsing, ends as null.
 */
package app.dashboard;

import app.compose.util.RebuildScreenKt;
import java.net.URLEncoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import okhttp3.Request;
import okhttp3.RequestBody;
import kotlin.text.StringsKt;

public final class UploadImageCall extends SuspendLambda implements Function2 {
    public final String mimeType;
    public final byte[] data;
    public final String filename;
    public final SystemViewModel client;

    /**
     * The byte array comes last, after the continuation, and create passes it back in that same
     * position.
     */
    public UploadImageCall(SystemViewModel client, String filename, String mimeType, Continuation continuation, byte[] bytes) {
        super(2, continuation);
        this.filename = filename;
        this.client = client;
        this.mimeType = mimeType;
        this.data = bytes;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadImageCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UploadImageCall(client, filename, mimeType, continuation, data);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        ResultKt.throwOnFailure(obj);
        try {
            // Every character other than ASCII letters, digits, '.', '_' and '-' becomes '_'. For
            // example, "my photo (1).png" becomes "my_photo__1_.png".
            String sanitized = filename.replaceAll("[^a-zA-Z0-9._-]", "_");
            // After the replacement, only characters that URLEncoder leaves unchanged remain, so
            // the encoding step does not alter the name.
            String postedUrl = client.baseUrl + "/upload?filename=" + URLEncoder.encode(sanitized, "UTF-8");
            Request.Builder request = new Request.Builder();
            request.url(postedUrl);
            request.header("Authorization", "Bearer " + client.authToken);
            // A blank MIME type falls back to JPEG for the header only
            request.header("Content-Type", StringsKt.isBlank(mimeType) ? "image/jpeg" : mimeType);
            var dataToSend = data;
            var created = RequestBody.create(dataToSend, RebuildScreenKt.parseMediaType(mimeType));
            request.method("POST", created);
            var latest = request.build();
            var reps = client.httpClient.newCall(latest).execute();
            String bodyStr = null;
            if(reps.body() != null) {
                bodyStr = reps.body().string();
            }
            String url = null;
            // A non-2xx status or a missing body skips parsing and yields null. A 2xx reply that
            // is not a JSON object throws inside the try, so it also yields null.
            if (reps.isSuccessful() && bodyStr != null) {
                var parsed = client.jsonParser.parseToJsonElement(bodyStr);
                var dataObject = JsonElementKt.getJsonObject(parsed);
                var toGet = (JsonElement) dataObject.get("url");
                if (toGet != null) {
                    var value = JsonElementKt.getJsonPrimitive(toGet);
                    // A JSON null for "url" gives null here, the same as a missing key.
                    String baseValue = JsonElementKt.getContentOrNull(value);
                    url = baseValue;
                }
            }
            result = url;
        } catch (Exception e) {
            result = null;
        }
        return result;
    }
}
