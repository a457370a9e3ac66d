package app.app.math;

/**
 * Used by SceneRenderer7's light band above the horizon.
 */
public final class Lerp {
    private Lerp() {
    }

    /**
     * A strength that falls off linearly with distance: (full - distance / span) * peak. With span
     * 9, full 1 and peak 0.34, a row 1 px from the horizon gets 0.30 and a row 9 px off gets 0.
     */
    public static double interpolate(int distance, double span, int full, double peak) {
        return (full - distance / span) * peak;
    }
}
