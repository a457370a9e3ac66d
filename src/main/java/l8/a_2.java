/*
 * Pairs an Okio buffer S with a raw deflate stream: mode 1 inflates compressed bytes read out of
 * S, any other mode deflates data into S.
 */
package l8;

import java.io.Closeable;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import okio.Buffer;
import okio.InflaterSource;
import okio.Okio;
import okio.Source;

public final class a_2 implements Closeable {
    public final int Q;
    public final boolean R;
    public final Buffer S;
    // Inflater in mode 1, Deflater otherwise
    public final Object T;
    // InflaterSource (inflater) in mode 1, e8.e_2 (deflater) otherwise
    public final Closeable U;

    public a_2(int mode, boolean buffer) {
        this.Q = mode;
        switch (mode) {
            case 1:
                this.R = buffer;
                this.S = new Buffer();
                // true selects nowrap, so the inflater expects raw deflate data with no zlib
                // header or checksum.
                Inflater inflater = new Inflater(true);
                this.T = inflater;
                this.U = new InflaterSource(Okio.buffer((Source) this.S), inflater);
                break;
            default:
                this.R = buffer;
                this.S = new Buffer();
                // Level -1 is Deflater.DEFAULT_COMPRESSION, and true again drops the zlib wrapper,
                // matching what the mode-1 inflater reads.
                this.T = new Deflater(-1, true);
                this.U = new okio.DeflaterSink(this.S, (Deflater) this.T);
                break;
        }
    }

    @Override
    public final void close() throws java.io.IOException {
        // Closing the Okio wrapper also ends its Deflater or Inflater; closing the deflater sink
        // first flushes the final compressed bytes into S.
        switch (this.Q) {
            case 0:
                ((okio.DeflaterSink) this.U).close();
                break;
            default:
                ((InflaterSource) this.U).close();
                break;
        }
    }
}
