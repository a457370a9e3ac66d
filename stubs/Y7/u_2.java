// Stand-in for okhttp3.Request.Builder under the short name Y7.u_2 (R8 member names): i/url = url,
// f = header, g = method, e = get, static d = delete, b/build = build.
package Y7;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class u_2 {
    private final Request.Builder builder = new Request.Builder();

    public u_2 i(String url) {
        builder.url(url);
        return this;
    }

    public u_2 url(String url) {
        return i(url);
    }

    public u_2 f(String name, String value) {
        builder.header(name, value);
        return this;
    }

    public u_2 g(String method, RequestBody body) {
        builder.method(method, body);
        return this;
    }

    public u_2 e() {
        builder.get();
        return this;
    }

    public static u_2 d(u_2 request) {
        request.builder.delete();
        return request;
    }

    public Request b() {
        return builder.build();
    }

    public Request build() {
        return b();
    }
}
