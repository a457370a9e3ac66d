package app.ui.screens3;

import android.content.Context;

import app.auth.AuthStore;
import okhttp3.Request;

/**
 * The dictation server's client (the retry of a dictation item): one shared HTTP client and the request
 * builder for a path on the dictation host, authorized with the stored device token (an empty bearer when
 * none is stored, as the dictation overlay's own calls send it).
 */
public final class DictationApiClient {
    public static final DictationApiClient INSTANCE = new DictationApiClient();
    public static final Y7.s_2 httpClient = new Y7.s_2();

    private DictationApiClient() {
    }

    public static Request.Builder buildRequest(Context ctx, String path) {
        String token = AuthStore.getDeviceToken(ctx);
        Request.Builder builder = new Request.Builder();
        builder.url("https://service.example" + path);
        builder.header("Authorization", "Bearer " + (token == null ? "" : token));
        return builder;
    }
}
