package app.mesh;

public final class Transform {
    public double x;
    public double y;
    public double z;
    public double radius;
    public double alpha;
    /**
     * Pivot is final and copy always carries it over unchanged.
     */
    public final double pivot;

    public Transform(double x, double y, double z, double radius, double alpha, double pivot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.alpha = alpha;
        this.pivot = pivot;
    }

    // Mask bits 0x08 and 0x20 zero the radius and the pivot.
    public Transform(double radius, double pivot, int mask) {
        // Starts at the origin with alpha 1; e.g. mask 0x28 zeroes both radius and pivot.
        this(0.0,
                0.0,
                0.0,
                (mask & 0x08) != 0 ? 0.0 : radius,
                1.0,
                (mask & 0x20) != 0 ? 0.0 : pivot);
    }

    // Mask bits 0x1, 0x2 and 0x4 keep t's x, y and radius instead of the given ones.
    public static Transform copy(Transform t, double x, double y, double radius, int mask) {
        double nx = (mask & 0x1) != 0 ? t.x : x;
        double ny = (mask & 0x2) != 0 ? t.y : y;
        double nRadius = (mask & 0x4) != 0 ? t.radius : radius;
        // z, alpha and pivot always come from t, whatever the mask.
        return new Transform(
                nx,
                ny,
                t.z,
                nRadius,
                t.alpha,
                t.pivot);
    }

}
