/*
 * Maps a Double u to a point with x = 8.6 + u × scale and a fixed y per index; index 2 gives y =
 * 14.6.
 */
package app.animation2;

import app.util.Pair2;
import kotlin.jvm.functions.Function1;

public final class ScaleMapper implements Function1 {
    public final int index;
    public final double scale;

    public ScaleMapper(int index, double scale) {
        this.scale = scale;
        this.index = index;
    }

    @Override
    public Object invoke(Object p) {
        double u = (Double) p;
        return new Pair2(
                8.6 + u * scale,
                7.4 + index * 3.6
        );
    }
}
