package app.mesh;

import kotlin.jvm.functions.Function1;

/**
 * Stores the coordinate arrays and callback as given, without copying.
 */
public final class ShapeData {
    public final int[] xs;
    public final int[] ys;
    public final Function1 callback;

    public ShapeData(int[] xs, int[] ys, Function1 callback) {
        this.xs = xs;
        this.ys = ys;
        this.callback = callback;
    }
}
