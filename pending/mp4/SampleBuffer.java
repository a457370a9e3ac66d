/*
 * Holds sample bytes, starting as a shared zero-length array, with the allocator it was given and
 * room for 32 offsets.
 */
package mp4;

import memory.Allocator;

public final class SampleBuffer {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public SampleCursor cursor;
    public final Allocator allocator;
    public byte[] data;
    public final int[] offsets;

    public SampleBuffer(Allocator allocator) {
        this.allocator = allocator;
        this.data = EMPTY_BYTES;
        this.offsets = new int[32];
    }
}
