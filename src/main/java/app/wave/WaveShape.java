package app.wave;

/**
 * Used by the sag of SceneRenderer7's wires between posts.
 */
public final class WaveShape {
    private WaveShape() {
    }

    /**
     * The sag at fraction t of a span: sin(t * phaseSpan) * depth, 0 at both posts and depth in the
     * middle when phaseSpan is pi.
     */
    public static double shape(double t, double phaseSpan, double depth) {
        return Math.sin(t * phaseSpan) * depth;
    }
}
