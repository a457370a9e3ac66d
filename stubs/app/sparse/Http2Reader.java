// Adapter standing in for okhttp3.internal.http2.Http2Reader under the name app.sparse.Http2Reader
// (the frame reader that a merged runnable drives): nextFrame(requireSettings, handler) hands on to the
// wrapped reader with the handler as its Http2Reader.Handler; close closes the reader.
package app.sparse;

import java.io.Closeable;
import java.io.IOException;

public final class Http2Reader implements Closeable {
    public final okhttp3.internal.http2.Http2Reader reader;

    public Http2Reader(okhttp3.internal.http2.Http2Reader reader) {
        this.reader = reader;
    }

    public boolean nextFrame(boolean requireSettings, Object handler) throws IOException {
        return this.reader.nextFrame(requireSettings, (okhttp3.internal.http2.Http2Reader.Handler) handler);
    }

    @Override
    public void close() throws IOException {
        this.reader.close();
    }
}
