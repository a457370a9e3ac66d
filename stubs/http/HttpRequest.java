// Stand-in for okhttp3.Request.Builder under the name http.HttpRequest: url, header, method, get, and
// build/seal = build (an okhttp3.Request).
package http;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class HttpRequest {
    private final Request.Builder builder = new Request.Builder();

    public HttpRequest url(String url) {
        builder.url(url);
        return this;
    }

    public HttpRequest header(String name, String value) {
        builder.header(name, value);
        return this;
    }

    public HttpRequest method(String method, RequestBody body) {
        builder.method(method, body);
        return this;
    }

    public HttpRequest get() {
        builder.get();
        return this;
    }

    public Request build() {
        return builder.build();
    }

    public Request seal() {
        return builder.build();
    }
}
