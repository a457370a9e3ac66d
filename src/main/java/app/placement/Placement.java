package app.placement;

/**
 * Where a roadside item stands: (noise * spread + reach) to the given side (edge is -1 or 1) of the
 * path's centre. Used by SkyRenderer2.
 */
public final class Placement {
    private Placement() {
    }

    public static double sideOffset(double noise, double spread, double reach, int edge, double center) {
        return (noise * spread + reach) * edge + center;
    }
}
