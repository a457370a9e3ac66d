package motion;

/**
 * The wandering of a figure around its rest point.
 */
public final class Wander {
    private Wander() {
    }

    /** base + wave · amplitude · energy. */
    public static double offset(double wave, double amplitude, double energy, double base) {
        return base + wave * amplitude * energy;
    }
}
