// Stands in for androidx.compose.ui.geometry.Offset's boxed form under the name app.compose.geometry.Offset:
// Java cannot box the value class, so the compiled callers hold the packed long (x in the high 32 bits,
// y in the low) in this box and read its halves with unpackX / unpackY.
package app.compose.geometry;

public final class Offset {
    public final long packed;

    public Offset(long packed) {
        this.packed = packed;
    }

    public static float unpackX(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    public static float unpackY(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
