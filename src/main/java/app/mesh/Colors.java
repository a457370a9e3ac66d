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

    /** The light's direction, a unit vector from the upper left toward the viewer. */
    public static final double[] light = normalized(-0.45d, -0.6d, 0.66d);

    private static double[] normalized(double x, double y, double z) {
        double length = Math.sqrt(x * x + y * y + z * z);
        return new double[]{x / length, y / length, z / length};
    }

    /** {r, g, b} of 0..255 as {r, g, b} of 0..1. */
    public static double[] fromRgb(int[] rgb) {
        return new double[]{rgb[0] / 255.0d, rgb[1] / 255.0d, rgb[2] / 255.0d};
    }

    /**
     * The material's colour, opaque, where the surface normal (nx, ny, nz) faces: the base colour
     * under ambient plus diffuse light, a white specular highlight about the half vector between
     * the light and the viewer (+z), and a rim of the base colour at grazing angles.
     */
    public static int shade(ColorScheme scheme, double nx, double ny, double nz) {
        double lambert = Math.max(0.0d, nx * light[0] + ny * light[1] + nz * light[2]);
        double hx = light[0];
        double hy = light[1];
        double hz = light[2] + 1.0d;
        double hl = Math.sqrt(hx * hx + hy * hy + hz * hz);
        double facing = Math.max(0.0d, (nx * hx + ny * hy + nz * hz) / hl);
        double spec = scheme.specular * Math.pow(facing, scheme.shininess);
        double rim = scheme.rim * Math.pow(1.0d - Math.min(1.0d, Math.abs(nz)), 2.0d);
        double lit = scheme.ambient + scheme.diffuse * lambert + rim;
        int[] rgb = new int[3];
        for (int i = 0; i < 3; i++) {
            double c = scheme.base[i] * lit + spec;
            rgb[i] = (int) Math.round(Math.max(0.0d, Math.min(1.0d, c)) * 255.0d);
        }
        return toArgb(rgb, 1.0d);
    }

    /** shade under the name the bottom piece's painter calls. */
    public static int shadeColor(ColorScheme scheme, double nx, double ny, double nz) {
        return shade(scheme, nx, ny, nz);
    }

    /**
     * Per assistant state: the LED's colour ({r, g, b}), the face cells' tint (null: the look's
     * own LED colour) and the light's strength over the time since the state began.
     */
    public static final java.util.Map<AssistantState, ShapeData> palettes = new java.util.EnumMap<>(AssistantState.class);

    static {
        palettes.put(AssistantState.IDLE, new ShapeData(new int[]{120, 200, 255}, null, new LedLevel(0)));
        palettes.put(AssistantState.THINKING, new ShapeData(new int[]{180, 140, 255}, new int[]{180, 140, 255}, new LedLevel(1)));
        palettes.put(AssistantState.SEARCHING, new ShapeData(new int[]{90, 220, 200}, new int[]{90, 220, 200}, new LedLevel(1)));
        palettes.put(AssistantState.LISTENING, new ShapeData(new int[]{120, 230, 140}, new int[]{120, 230, 140}, new LedLevel(2)));
        palettes.put(AssistantState.SPEAKING, new ShapeData(new int[]{255, 210, 120}, null, new LedLevel(2)));
        palettes.put(AssistantState.WORKING, new ShapeData(new int[]{255, 170, 80}, new int[]{255, 170, 80}, new LedLevel(1)));
        palettes.put(AssistantState.HAPPY, new ShapeData(new int[]{255, 220, 90}, new int[]{255, 220, 90}, new LedLevel(0)));
        palettes.put(AssistantState.ERROR, new ShapeData(new int[]{255, 80, 70}, new int[]{255, 80, 70}, new LedLevel(3)));
        palettes.put(AssistantState.SLEEPING, new ShapeData(new int[]{90, 110, 160}, new int[]{90, 110, 160}, new LedLevel(4)));
    }

    /** The LED's strength at a time t (seconds) into a state: steady, pulsing, quick, blinking or dim breathing. */
    private static final class LedLevel implements kotlin.jvm.functions.Function1<Object, Object> {
        private final int kind;

        LedLevel(int kind) {
            this.kind = kind;
        }

        @Override
        public Object invoke(Object time) {
            double t = ((Number) time).doubleValue();
            double level;
            switch (kind) {
                case 1:
                    level = 0.6d + 0.4d * Math.sin(t * 4.0d);
                    break;
                case 2:
                    level = 0.75d + 0.25d * Math.sin(t * 9.0d);
                    break;
                case 3:
                    level = wave(t * 2.0d) < 0.5d ? 1.0d : 0.25d;
                    break;
                case 4:
                    level = 0.2d + 0.15d * Math.sin(t * 1.2d);
                    break;
                default:
                    level = 1.0d;
                    break;
            }
            return Double.valueOf(level);
        }
    }

    /** A dark face grid of width x height cells. */
    public static grid.Grid createGrid(int width, int height) {
        int w = Math.max(1, width);
        int h = Math.max(1, height);
        return new grid.Grid(w, h, new float[w * h]);
    }

    /**
     * Lights the face cells for an assistant state at time params.radius (seconds into the
     * state), with the gaze moving the eyes by params.x and params.y cells and the blink
     * (params.z, 0 open to 1 shut) closing them, keeping the brighter of what the cell holds and
     * the new level: two eyes for every
     * state, closed lines when sleeping, crosses on error, raised arcs when happy, a mouth that
     * opens and closes while speaking, pulsing dots while thinking, sliding eyes while searching,
     * a scanning row while working, and level bars while listening.
     */
    public static void fill(AssistantState state, grid.Grid grid, Transform params) {
        float[] cells = (float[]) grid.data;
        int w = grid.width;
        int h = grid.height;
        double t = params.radius;
        int eyeY = h * 2 / 5 + (int) Math.round(params.y);
        int eyeW = Math.max(1, w / 7);
        double eyeOpen = 1.0d - Math.max(0.0d, Math.min(1.0d, params.z));
        int eyeH = Math.max(0, (int) Math.round(Math.max(1, h / 4) * eyeOpen));
        int shift = (int) Math.round(params.x)
                + (state == AssistantState.SEARCHING ? (int) Math.round(Math.sin(t * 2.0d) * w / 8.0d) : 0);
        int leftX = w * 3 / 10 + shift;
        int rightX = w * 7 / 10 + shift;
        for (int eye = 0; eye < 2; eye++) {
            int cx = eye == 0 ? leftX : rightX;
            switch (state) {
                case SLEEPING:
                    for (int dx = -eyeW; dx <= eyeW; dx++) {
                        lightCell(cells, w, h, cx + dx, eyeY + eyeH / 2, 0.6f);
                    }
                    break;
                case ERROR:
                    for (int d = -eyeW; d <= eyeW; d++) {
                        lightCell(cells, w, h, cx + d, eyeY + d, 1.0f);
                        lightCell(cells, w, h, cx + d, eyeY - d, 1.0f);
                    }
                    break;
                case HAPPY:
                    for (int dx = -eyeW; dx <= eyeW; dx++) {
                        lightCell(cells, w, h, cx + dx, eyeY - (eyeW - Math.abs(dx)) / 2 + eyeH / 2, 1.0f);
                    }
                    break;
                default:
                    for (int dy = -eyeH / 2; dy <= eyeH / 2; dy++) {
                        for (int dx = -eyeW / 2; dx <= eyeW / 2; dx++) {
                            lightCell(cells, w, h, cx + dx, eyeY + dy, 1.0f);
                        }
                    }
                    break;
            }
        }
        int mouthY = h * 3 / 4;
        switch (state) {
            case SPEAKING: {
                int open = (int) Math.round((Math.sin(t * 10.0d) * 0.5d + 0.5d) * Math.max(1, h / 6));
                for (int dy = 0; dy <= open; dy++) {
                    for (int dx = -w / 6; dx <= w / 6; dx++) {
                        lightCell(cells, w, h, w / 2 + dx, mouthY - open / 2 + dy, 0.9f);
                    }
                }
                break;
            }
            case THINKING:
                for (int k = 0; k < 3; k++) {
                    float level = (float) (0.35d + 0.65d * Math.max(0.0d, Math.sin(t * 4.0d - k * 0.9d)));
                    lightCell(cells, w, h, w / 2 + (k - 1) * Math.max(2, w / 8), mouthY, level);
                }
                break;
            case WORKING: {
                int row = (int) Math.floor(wave(t * 0.8d) * h);
                for (int x = 0; x < w; x++) {
                    lightCell(cells, w, h, x, row, 0.45f);
                }
                break;
            }
            case LISTENING:
                for (int k = -2; k <= 2; k++) {
                    int bar = 1 + (int) Math.round((Math.sin(t * 7.0d + k * 1.3d) * 0.5d + 0.5d) * Math.max(1, h / 6));
                    for (int dy = 0; dy < bar; dy++) {
                        lightCell(cells, w, h, w / 2 + k * 2, mouthY - dy, 0.8f);
                    }
                }
                break;
            default:
                break;
        }
    }

    private static void lightCell(float[] cells, int w, int h, int x, int y, float level) {
        if (x >= 0 && x < w && y >= 0 && y < h) {
            int i = y * w + x;
            cells[i] = Math.max(cells[i], level);
        }
    }
}
