package geometry;

/**
 * (halfWidth + gap) * side + center: a point just outside one edge (side -1 or 1) of a band around
 * center. Used by VillageScene's river reeds.
 */
public final class EdgeMath {
    private EdgeMath() {
    }

    public static double offset(double halfWidth, int gap, int side, double center) {
        return (halfWidth + gap) * side + center;
    }
}
