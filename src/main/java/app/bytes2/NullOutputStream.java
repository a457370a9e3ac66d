/*
 * An output stream that discards all writes. The array forms only require a non-null array, and
 * the ranged form also requires offset and length to lie within it.
 */
package app.bytes2;

import com.google.common.base.Preconditions;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    @Override
    public final void write(int b) {}

    @Override
    public final void write(byte[] bytes) {
        bytes.getClass();
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        bytes.getClass();
        Preconditions.checkPositionIndexes(offset, length + offset, bytes.length);
    }

    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }
}
