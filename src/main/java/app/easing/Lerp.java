package app.easing;

/**
 * A spread around a centre, as the farm scene scatters its flowers.
 */
public final class Lerp {
    private Lerp() {
    }

    /** base + t · amount · scale: t (about -0.5 to 0.5) spreads around base by amount · scale. */
    public static double interpolate(double t, double amount, double scale, double base) {
        return base + t * amount * scale;
    }
}
