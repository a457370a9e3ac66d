// Stand-in for kotlin.collections.ArraysKt under the short name j7.p_2: m0 = copyInto (with its default-argument
// mask), s0 = fill (element, toIndex, mask, array; fromIndex 0), t0 = fill with zero, y0 = copyOf (a float
// array's own copy).
package j7;

import kotlin.collections.ArraysKt;

public final class p_2 {
    private p_2() {
    }

    public static int[] m0(int destinationOffset, int startIndex, int mask, int[] source, int[] destination) {
        return ArraysKt.copyInto(source, destination,
                (mask & 2) != 0 ? 0 : destinationOffset,
                (mask & 4) != 0 ? 0 : startIndex,
                source.length);
    }

    public static void s0(int element, int toIndex, int mask, int[] array) {
        ArraysKt.fill(array, element, 0, (mask & 4) != 0 ? array.length : toIndex);
    }

    public static void t0(float[] array) {
        ArraysKt.fill(array, 0f, 0, array.length);
    }

    public static float[] y0(float[] array) {
        return java.util.Arrays.copyOf(array, array.length);
    }
}
