// Stand-in for okhttp3.Response under the name http.HttpResponse (app.http.HttpResponse is it too), with the
// fields the files read: body and code; isSuccessful; closing it closes the response (okhttp3.Response is Closeable).
package http;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpResponse implements java.io.Closeable {
    public final ResponseBody body;
    public final int code;
    private final Response response;

    public HttpResponse(Response response) {
        this.response = response;
        this.body = response.body();
        this.code = response.code();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    @Override
    public void close() {
        response.close();
    }
}
