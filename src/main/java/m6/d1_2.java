package m6;

/**
 * Lost from the first commit; written from its caller (coil.TaggedDispatcher.markCircle, the
 * overworld's shadow mask): the scene math of an ellipse test.
 */
public final class d1_2 {
    private d1_2() {
    }

    /**
     * Where cell coordinate plus offset (0.5: the cell's centre) lies from the centre, in radii:
     * its square summed over both axes is at most 1 inside the ellipse.
     */
    public static double B(int cell, double offset, double center, double radius) {
        return (cell + offset - center) / radius;
    }
}
