// Stand-in for okhttp3.Response under the short name Y7.B_2 (Y7.Response is it too), with the fields the files
// read: W = the body (Y7.D_2), body = the body (okhttp3.ResponseBody), T and code = the status code;
// d/isSuccessful = isSuccessful, body() = the body; closing it closes the response. http.HttpResponse is this class
// under its other name (what Y7.s_2's execute() answers).
package Y7;

import java.io.Closeable;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class B_2 implements Closeable {
    public final D_2 W;
    public final ResponseBody body;
    public final int T;
    public final int code;
    private final Response response;

    public B_2(Response response) {
        this.response = response;
        this.body = response.body();
        this.W = body == null ? null : new D_2(body);
        this.T = response.code();
        this.code = T;
    }

    public boolean d() {
        return response.isSuccessful();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public ResponseBody body() {
        return body;
    }

    @Override
    public void close() {
        response.close();
    }
}
