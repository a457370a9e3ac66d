/*
 * Ten int slots with a bitmask recording which have been set, where bit i marks slot i.
 */
package app.sparse;

import kotlin.jvm.internal.Intrinsics;

public final class MaskedIntArray {
    public int mask;
    public final int[] values = new int[10];

    public final int peekSlot7() {
        // Bit 128 is slot 7. If that slot is unset, this returns 65535.
        return (this.mask & 128) != 0 ? this.values[7] : 65535;
    }

    public final void mergeFrom(MaskedIntArray other) {
        Intrinsics.checkNotNullParameter(other, "other");
        for (int i = 0; i < 10; i++) {
            if ((other.mask & (1 << i)) != 0) {
                setSlot(i, other.values[i]);
            }
        }
    }

    public final void setSlot(int index, int value) {
        // Out-of-range indices are ignored, leaving both mask and values unchanged.
        if (index < 0 || index >= this.values.length) {
            return;
        }
        this.mask |= 1 << index;
        this.values[index] = value;
    }
}
