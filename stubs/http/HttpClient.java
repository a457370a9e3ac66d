// Stand-in for okhttp3.OkHttpClient under the name http.HttpClient (app.http.HttpClient is it too): built from
// an http.HttpClientBuilder or with the defaults; newCall(request).execute() answers an http.HttpResponse.
package http;

import java.io.IOException;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HttpClient {
    private final OkHttpClient client;

    public HttpClient() {
        this.client = new OkHttpClient();
    }

    public HttpClient(HttpClientBuilder builder) {
        this.client = builder.builder.build();
    }

    public Call newCall(Request request) {
        return new Call(client.newCall(request));
    }

    /** okhttp3.Call. */
    public static final class Call {
        private final okhttp3.Call call;

        Call(okhttp3.Call call) {
            this.call = call;
        }

        public HttpResponse execute() throws IOException {
            return new HttpResponse(call.execute());
        }
    }

    /** The OkHttpClient it stands in for, for the app code that takes the real client. */
    public OkHttpClient okHttpClient() {
        return client;
    }
}
