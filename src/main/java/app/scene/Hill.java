package app.scene;

import app.code.ui.PixelCanvas;

/**
 * A tall narrow conifer standing on (x, y): width is its half-width at the widest row, height its
 * height above y, colors five tones from dark to light. It sways with the wind and shakes for 1.2
 * after lastTime, like a Shrub.
 */
public final class Hill {
    public static final int[] DEFAULT_COLORS = Shrub.LEAVES_FOREST;

    public double x;
    public double y;
    public final double width;
    public final double height;
    public final int seed;
    public final int[] colors;
    public double lastTime;

    public Hill(double x, double y, double width, double height, int seed, int[] colors) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.seed = seed;
        this.colors = colors;
        // Far in the past, so no shake shows before the first touch.
        this.lastTime = -99.0d;
    }

    public Hill(double x, double y, double width, double height, int seed) {
        this(x, y, width, height, seed, DEFAULT_COLORS);
    }

    /** Half-width of the row at share t of the height (0 at the foot, 1 at the tip). */
    private double halfWidthAt(double t) {
        // Rounded at the foot, widest at a fifth of the height, tapering to a point.
        double foot = t < 0.2d ? 0.75d + t * 1.25d : 1.0d;
        return this.width * foot * Math.pow(1.0d - t, 0.75d);
    }

    public final void draw(PixelCanvas canvas, Palette2 palette, SignalState signal, double time) {
        int[] tones = new int[5];
        for (int i = 0; i < 5; i++) {
            tones[i] = palette.mapColor(this.colors[i], 1.0d);
        }
        double sway = signal.baseAt(time) * 1.5d * signal.sample(this.x, this.y - this.height, time);
        double since = time - this.lastTime;
        if (0.0d <= since && since <= 1.2d) {
            sway += Math.sin(34 * since + this.seed) * 2.2d * (1 - since / 1.2d);
        }
        // A short trunk under the foliage.
        int trunk = palette.mapColor(Shrub.DEFAULT_BARK[0], 1.0d);
        int baseY = PixelScene.roundToInt(this.y);
        int trunkX = PixelScene.roundToInt(this.x);
        canvas.fillRect(trunkX, baseY - 2, 1, 3, trunk);
        int top = PixelScene.roundToInt(this.y - this.height);
        int foot = baseY - 2;
        for (int row = top; row <= foot; row++) {
            double t = (this.y - row) / this.height;
            double w = halfWidthAt(Math.min(1.0d, Math.max(0.0d, t)));
            // The tip moves most; the sway is rounded to whole pixels so the shape stays crisp.
            double cx = this.x + PixelScene.roundToInt(sway * t * t);
            int left = (int) Math.floor(cx - w);
            int right = (int) Math.ceil(cx + w);
            for (int px = left; px <= right; px++) {
                double u = (px + 0.5d - cx) / Math.max(0.5d, w);
                if (Math.abs(u) > 1.0d) {
                    continue;
                }
                double noise = PixelScene.gridNoise(this.seed * 31 + (px >> 1), row >> 1);
                // Lit from the upper left: brighter on the left and toward the tip.
                double tone = 1.6d - u * 1.3d + t * 0.8d + (noise - 0.5d) * 1.4d;
                int index = tone < 0.6d ? 0 : tone < 1.3d ? 1 : tone < 2.0d ? 2 : tone < 2.6d ? 3 : 4;
                // The rim on the shaded side takes the darkest tone.
                if (u > 0.8d) {
                    index = 0;
                }
                canvas.setPixel(px, row, tones[index]);
            }
        }
    }

    /** The same drawing under the name the shape tasks call. */
    public final void drawHill(PixelCanvas canvas, Palette2 palette, SignalState signal, double time) {
        draw(canvas, palette, signal, time);
    }

    /** Its shadow on the ground, cast to the lower right like a Shrub's crown. */
    public final void markShadow(PaintMask mask) {
        mask.fillCircle(this.x + this.height * 0.3d, this.y + 1.0d, this.height * 0.35d, this.width * 0.45d);
    }

    public final void addShadow(PaintMask mask) {
        markShadow(mask);
    }
}
