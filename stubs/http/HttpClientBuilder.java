// Stand-in for okhttp3.OkHttpClient.Builder under the name http.HttpClientBuilder (app.http.HttpClientBuilder is
// it too): the timeouts; timeout = callTimeout. Y7.s_2 (the client stand-in) builds from it.
package http;

import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

public final class HttpClientBuilder {
    public final OkHttpClient.Builder builder = new OkHttpClient.Builder();

    public HttpClientBuilder connectTimeout(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        return this;
    }

    public HttpClientBuilder readTimeout(long timeout, TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        return this;
    }

    public HttpClientBuilder writeTimeout(long timeout, TimeUnit unit) {
        builder.writeTimeout(timeout, unit);
        return this;
    }

    public HttpClientBuilder callTimeout(long timeout, TimeUnit unit) {
        builder.callTimeout(timeout, unit);
        return this;
    }

    public HttpClientBuilder timeout(long timeout, TimeUnit unit) {
        return callTimeout(timeout, unit);
    }
}
