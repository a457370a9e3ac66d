package render;

import app.code.ui.PixelCanvas;
import app.scene.PixelScene;
import app.ui.screens.TaskScreenKt;

/**
 * Pixel drawing steps of the fishing scene: rings, soft ellipses and value noise. Used by
 * FishingScene.
 */
public final class DrawUtils {
    private DrawUtils() {
    }

    /**
     * A ring of the given radius around (cx, cy): every pixel whose centre lies within half the
     * thickness of the circle is blended toward color by alpha.
     */
    public static void drawRing(double cx, double cy, double radius, double alpha, double thickness, int color,
                                PixelCanvas canvas) {
        if (alpha <= 0.0d || radius <= 0.0d) {
            return;
        }
        double reach = radius + thickness;
        int left = (int) Math.floor(cx - reach);
        int right = (int) Math.ceil(cx + reach);
        int top = (int) Math.floor(cy - reach);
        int bottom = (int) Math.ceil(cy + reach);
        for (int y = top; y <= bottom; y++) {
            for (int x = left; x <= right; x++) {
                double d = Math.hypot(x + 0.5d - cx, y + 0.5d - cy);
                if (Math.abs(d - radius) <= thickness) {
                    canvas.blendPixel(Math.min(1.0d, alpha), x, y, color);
                }
            }
        }
    }

    /** A soft elliptical glow of color around (cx, cy) (PixelScene.drawGlow). */
    public static void drawSoftEllipse(double cx, double cy, double rx, double ry, double strength, int color,
                                       PixelCanvas canvas) {
        PixelScene.drawGlow(cx, cy, rx, ry, strength, color, canvas);
    }

    /** Lattice value noise in [0, 1] (TaskScreenKt.valueNoise). */
    public static double valueNoise(double x, double y, int seed) {
        return TaskScreenKt.valueNoise(x, y, seed);
    }
}
