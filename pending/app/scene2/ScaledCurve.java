/*
 * Wraps four fixed coordinates into a one-argument function of an integer, returning
 * ReliquaryView.shade for that integer with fixed parameters, and, when blend is set, mixing that
 * result at 0.6 with the input integer itself through PixelScene.blendColor.
 */
package app.scene2;

import kotlin.jvm.functions.Function1;
import app.scene.PixelScene;

public final class ScaledCurve implements Function1 {
    public final double aX;
    public final double aY;
    public final double bX;
    public final double bY;
    public final boolean blend;

    public ScaledCurve(double aX, double aY, double bX, double bY, boolean blend) {
        this.blend = blend;
        this.aX = aX;
        this.aY = aY;
        this.bX = bX;
        this.bY = bY;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Integer; any other type fails here with a ClassCastException
        // before shading runs.
        int slope = ((Integer) obj).intValue();
        if (this.blend) {
            return PixelScene.blendColor(0.6d, ReliquaryView.shade(this.aX, this.aY, this.bX, this.bY, slope, 174, 372, 1.35d), slope);
        }
        return ReliquaryView.shade(this.aX, this.aY, this.bX, this.bY, slope, 174, 372, 1.35d);
    }
}
