// Adapter standing in for okhttp3.internal.http2.Http2Connection's close(connectionCode, streamCode,
// cause) under the name app.sparse.Http2ErrorSink: the compiled call passes each ErrorCode as its
// ordinal plus one (1 = NO_ERROR, 2 = PROTOCOL_ERROR, 3 = INTERNAL_ERROR, 9 = CANCEL), turned back into
// the enum here before handing on to the wrapped connection.
package app.sparse;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class Http2ErrorSink {
    public final Http2Connection connection;

    public Http2ErrorSink(Http2Connection connection) {
        this.connection = connection;
    }

    public void close(int connectionCode, int streamCode, IOException cause) {
        this.connection.close$okhttp(ErrorCode.values()[connectionCode - 1], ErrorCode.values()[streamCode - 1], cause);
    }
}
