/*
 * Colors a (position, row, color) sample inside a band around center and returns null elsewhere.
 */
package app.scene3;

import kotlin.jvm.functions.Function3;

public final class ColorPicker implements Function3 {
    public final double center;

    public ColorPicker(double d) {
        this.center = d;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        double position = (Double) obj;
        int row = (Integer) obj2;
        int color = (Integer) obj3;
        double d = this.center;
        // With center 10, positions 8.5 to 11.5 and rows 1 to 6 match. Row 6 takes the fixed color
        // instead of the argument.
        return position <= d + 1.5d && d - 1.5d <= position && 1 <= row && row < 7
                ? Integer.valueOf(row == 6 ? 2759702 : color) : null;
    }
}
