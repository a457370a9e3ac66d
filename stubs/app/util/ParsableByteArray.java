// Stand-in for androidx.media3.common.util.ParsableByteArray under the app's name
// app.util.ParsableByteArray, in the form OggPacketReader (the app's copy of media3's OggPacket)
// uses it: its data array and limit as fields (private in media3), built from a limit and an array,
// with media3's reset, ensureCapacity and setLimit.
package app.util;

import java.util.Arrays;

public final class ParsableByteArray {
    public byte[] data;
    public int limit;
    public int position;

    public ParsableByteArray(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
    }

    /** Empties the array for [limit] bytes, growing it when it is too small; the position goes to 0. */
    public void reset(int limit) {
        if (data.length < limit) data = new byte[limit];
        this.limit = limit;
        this.position = 0;
    }

    /** Grows the array to at least [minimumCapacity] bytes, keeping its contents. */
    public void ensureCapacity(int minimumCapacity) {
        if (minimumCapacity > data.length) data = Arrays.copyOf(data, minimumCapacity);
    }

    public void setLimit(int limit) {
        if (limit < 0 || limit > data.length) throw new IllegalArgumentException("limit " + limit + " of " + data.length);
        this.limit = limit;
    }
}
