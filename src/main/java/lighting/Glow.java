package lighting;

import app.code.ui.PixelCanvas;

/**
 * Lamp light of the room scenes.
 */
public final class Glow {
    private Glow() {
    }

    /**
     * A cone of light from the lamp at (x, y) down to y + height, widening to width at its foot,
     * blended toward color by strength, softer toward the foot and the edges.
     */
    public static void drawCone(double x, double y, double width, double height, double strength, int color, PixelCanvas fb) {
        if (strength <= 0.0d || height <= 0.0d) {
            return;
        }
        int top = (int) Math.floor(y);
        int bottom = (int) Math.ceil(y + height);
        for (int py = top; py <= bottom; py++) {
            double t = (py + 0.5d - y) / height;
            if (t < 0.0d || t > 1.0d) {
                continue;
            }
            double half = Math.max(0.5d, width * 0.5d * t);
            for (int px = (int) Math.floor(x - half); px <= (int) Math.ceil(x + half); px++) {
                double u = Math.abs(px + 0.5d - x) / half;
                if (u > 1.0d) {
                    continue;
                }
                fb.blendPixel(strength * 0.35d * (1.0d - t) * (1.0d - u * u), px, py, color);
            }
        }
    }
}
