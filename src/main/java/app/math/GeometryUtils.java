package app.math;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import compat.compose.DrawScopeCalls;
import geometry.Size2;

/**
 * Geometry of the drawn dials: points on a circle and fractions of the drawing area.
 */
public final class GeometryUtils {

    private GeometryUtils() {
    }

    /**
     * The packed Offset at x, with y the center y moved by sin times the radius: the point of a
     * circle whose x the caller has already worked out.
     */
    public static long offsetAt(float sin, float radius, float centerY, float x) {
        return UiUtilsKt.packFloatsRaw(x, (sin * radius) + centerY);
    }

    /** The width of the drawing area divided by parts. */
    public static float widthDividedBy(DrawScope scope, int parts) {
        return Size2.width(DrawScopeCalls.getSize(scope)) / parts;
    }
}
