// Adapter standing in for kotlin.collections.ArraysKt under the name app.collections.ArrayUtils (app.lists, arrays, app.arrays, app.utils,
// app.util.collections and app.app.util ArrayUtils point here too). Other names and argument orders:
// copyInto takes (destinationOffset, startIndex, endIndex, source, destination); fill takes (element, toIndex,
// default-argument mask, array) with fromIndex 0.
package app.collections;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static int[] copyInto(int destinationOffset, int startIndex, int endIndex, int[] source, int[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static void fill(int element, int toIndex, int mask, int[] array) {
        ArraysKt.fill(array, element, 0, (mask & 4) != 0 ? array.length : toIndex);
    }

    /**
     * copyInto with the arguments in the order (destinationOffset, startIndex, default-argument mask,
     * source, destination), as copyInto's own; the end index is the source's length (PixelCanvas.copyFrom
     * puts its cached layer back into the frame with it).
     */
    public static int[] copyElements(int destinationOffset, int startIndex, int mask, int[] source, int[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, source.length);
    }

    /**
     * copyInto with the arguments in the order (destinationOffset, startIndex, default-argument mask,
     * source, destination); the end index is the source's length.
     */
    public static int[] copyRows(int destinationOffset, int startIndex, int mask, int[] source, int[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, source.length);
    }

    /** Sets every element to false (ArraysKt.fill over the whole array). */
    public static void clear(boolean[] array) {
        ArraysKt.fill(array, false, 0, array.length);
    }
}
