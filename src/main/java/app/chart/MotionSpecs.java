/*
 * Shared animation constants: three spring specs built by one factory with different numeric
 * arguments, and one easing.
 */
package app.chart;

public final class MotionSpecs {
    public static final MotionSpecs INSTANCE = new MotionSpecs();

    public static final androidx.compose.animation.core.SpringSpec bouncySpring = Y.f_2.r(0.82F, 260.0F, null, 4);
    public static final androidx.compose.animation.core.SpringSpec mediumSpring = Y.f_2.r(0.50F, 400.0F, null, 4);
    public static final androidx.compose.animation.core.SpringSpec slowSpring = Y.f_2.r(0.60F, 900.0F, null, 4);
    /**
     * Cubic Bézier with control points (0.2, 0) and (0, 1).
     */
    public static final androidx.compose.animation.core.Easing standardEasing = new androidx.compose.animation.core.CubicBezierEasing(0.2F, 0.0F, 0.0F, 1.0F);
}
