// Stand-in for okhttp3.ResponseBody under the short name Y7.D_2 (R8 member names): p = string, a = bytes,
// m = source.
// Their IOException is rethrown undeclared (s_2.sneakyThrow): the compiled callers never declare it.
package Y7;

import java.io.IOException;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class D_2 {
    private final ResponseBody body;

    public D_2(ResponseBody body) {
        this.body = body;
    }

    public String p() {
        try {
            return body.string();
        } catch (IOException e) {
            throw s_2.sneakyThrow(e);
        }
    }

    public byte[] a() {
        try {
            return body.bytes();
        } catch (IOException e) {
            throw s_2.sneakyThrow(e);
        }
    }

    public BufferedSource m() {
        return body.source();
    }
}
