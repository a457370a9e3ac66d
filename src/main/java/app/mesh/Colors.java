package app.mesh;

/**
 * The robot's colour and shading steps (the mesh drawing: RobotDrawAction, SphereRenderer,
 * ContactForceField, StripeStyle). Colours are {r, g, b} arrays of 0..255 until toArgb packs
 * them with an alpha.
 */
public final class Colors {
    private Colors() {
    }

    /**
     * The robot's body colours as {r, g, b}, dark to light: the two greys, the two bronzes and the
     * red and cream of StripeStyle's stripes.
     */
    public static final java.util.List<int[]> palette = java.util.List.of(
            new int[]{28, 28, 32}, new int[]{42, 42, 46}, new int[]{106, 74, 48},
            new int[]{138, 95, 64}, new int[]{216, 64, 46}, new int[]{244, 240, 232});

    /** 0 below edge0, 1 above edge1, the smooth Hermite step 3t^2 - 2t^3 between. */
    public static double smoothStep(double edge0, double edge1, double x) {
        double t = (x - edge0) / (edge1 - edge0);
        t = t < 0.0d ? 0.0d : (t > 1.0d ? 1.0d : t);
        return t * t * (3.0d - 2.0d * t);
    }

    /**
     * How far t is into its current cycle, in [0, 1) (the blink of StripeStyle's lights: on for the
     * first half of each cycle).
     */
    public static double wave(double t) {
        double f = t % 1.0d;
        return f < 0.0d ? f + 1.0d : f;
    }

    /** From a at t = 0 to b at t = 1, straight on (the eye's opening between two limits). */
    public static double ramp(double a, double b, double t) {
        return (b - a) * t + a;
    }

    /** Each channel from a toward b by t (held in 0..1), rounded. */
    public static int[] mixRgb(int[] a, int[] b, double t) {
        double k = t < 0.0d ? 0.0d : (t > 1.0d ? 1.0d : t);
        int[] out = new int[3];
        for (int i = 0; i < 3; i++) {
            out[i] = (int) Math.round((b[i] - a[i]) * k + a[i]);
        }
        return out;
    }

    /** The colour rgb as an ARGB int with alpha (0..1, held in range) as its top byte. */
    public static int toArgb(int[] rgb, double alpha) {
        double a = alpha < 0.0d ? 0.0d : (alpha > 1.0d ? 1.0d : alpha);
        return ((int) Math.round(a * 255.0d) << 24) | ((rgb[0] & 255) << 16) | ((rgb[1] & 255) << 8) | (rgb[2] & 255);
    }

    /** The colour rgb at alpha, under the name the sphere drawing calls. */
    public static int scaleAlpha(int[] rgb, double alpha) {
        return toArgb(rgb, alpha);
    }
}
