package app.check;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs the dashboard's one-off requests (SearchContacts' contact search, CompleteTask's task
 * completion) on one shared client and answers the response; a network failure is thrown
 * unchecked, so the callers' catch of Exception sees it.
 */
public final class TypeCheckCtx$ {
    private static final OkHttpClient client = new OkHttpClient();

    private TypeCheckCtx$() {
    }

    public static Response buildConfig(Request request) {
        try {
            return client.newCall(request).execute();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
