package paths;

/**
 * A point along an open polyline held as flat x,y pairs (used by StateAnimationDrawer's sparks,
 * which run along its seven projected stroke points).
 */
public final class PolylineSampler {
    private PolylineSampler() {
    }

    /**
     * The point at [fraction] (0..1, clamped) of the polyline's length, [points] holding x0, y0,
     * x1, y1, ...; packed as a Compose Offset. A polyline of no length gives its first point.
     */
    public static long offsetAt(double fraction, double[] points) {
        int count = points.length / 2;
        double total = 0.0d;
        for (int i = 1; i < count; i++) {
            total += Math.hypot(points[i * 2] - points[i * 2 - 2], points[i * 2 + 1] - points[i * 2 - 1]);
        }
        double remaining = Math.max(0.0d, Math.min(1.0d, fraction)) * total;
        double x = points[0];
        double y = points[1];
        for (int i = 1; i < count; i++) {
            double x0 = points[i * 2 - 2];
            double y0 = points[i * 2 - 1];
            double x1 = points[i * 2];
            double y1 = points[i * 2 + 1];
            double length = Math.hypot(x1 - x0, y1 - y0);
            if (remaining <= length || i == count - 1) {
                double t = length != 0.0d ? Math.min(1.0d, remaining / length) : 0.0d;
                x = x0 + (x1 - x0) * t;
                y = y0 + (y1 - y0) * t;
                break;
            }
            remaining -= length;
        }
        return ((long) Float.floatToRawIntBits((float) x) << 32) | (Float.floatToRawIntBits((float) y) & 0xFFFFFFFFL);
    }
}
