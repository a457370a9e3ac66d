/*
 * Turns a Double argument into the result of ArtImageKt.scaleValues on a copy of the held values.
 * Both variant branches run the same steps, so any variant value gives the same result.
 */
package app.animation2;

import app.chart.ArtImageKt;
import kotlin.jvm.functions.Function1;

import java.util.Arrays;

public final class ArrayCopyMapper implements Function1 {
    public final int variant;
    public final double[] values;

    public ArrayCopyMapper(double[] values, int variant) {
        this.variant = variant;
        this.values = values;
    }

    @Override
    public Object invoke(Object it) {
        switch (variant) {
            case 0:
                double index = ((Double) it).doubleValue();
                double[] heights = values;
                // Arrays.copyOf hands scaleValues a fresh array on each call, so values is not
                // passed in directly; the cast throws ClassCastException if the argument is not a
                // Double.
                return ArtImageKt.scaleValues(index, Arrays.copyOf(heights, heights.length));
            default:
                double t = ((Double) it).doubleValue();
                double[] vals = values;
                return ArtImageKt.scaleValues(t, Arrays.copyOf(vals, vals.length));

        }
    }
}
