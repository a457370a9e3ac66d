package app.layout;

/**
 * Heights along the sky arc of the pixel scenes.
 */
public final class Arcs {
    private Arcs() {
    }

    /**
     * The row of a body at arc height arc (0 on the horizon, 1 at the top) when the arc spans
     * factor of span above base: arc 1, span 100, factor 0.82 and base 100 give row 18.
     */
    public static double arcY(double arc, double span, double factor, double base) {
        return base - arc * span * factor;
    }
}
