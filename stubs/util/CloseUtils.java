// Adapter standing in for OkHttp's closeQuietly (okhttp3.internal.Util.closeQuietly) under the
// name util.CloseUtils: closes and ignores any failure but a RuntimeException, as OkHttp's own does.
package util;

import java.io.Closeable;

public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        okhttp3.internal.Util.closeQuietly(closeable);
    }
}
