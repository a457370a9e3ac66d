// Stand-in for okhttp3.ResponseBody under the short name Y7.D_2 (R8 member names): p = string, a = bytes,
// m = source.
package Y7;

import java.io.IOException;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class D_2 {
    private final ResponseBody body;

    public D_2(ResponseBody body) {
        this.body = body;
    }

    public String p() throws IOException {
        return body.string();
    }

    public byte[] a() throws IOException {
        return body.bytes();
    }

    public BufferedSource m() {
        return body.source();
    }
}
