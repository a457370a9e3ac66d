package app.shapes;

import app.code.ui.PixelCanvas;
import app.scene.PixelScene;

/**
 * The soft shapes of the sprite drawing: ground shadows and glows, as PixelScene draws them.
 */
public final class Shapes {
    private Shapes() {
    }

    public static void fillCircle(PixelCanvas fb, double cx, double cy, double rx, double ry, double alpha) {
        PixelScene.fillCircle(fb, cx, cy, rx, ry, alpha);
    }

    public static void fillGlow(double cx, double cy, double rx, double ry, double strength, int color, PixelCanvas fb) {
        PixelScene.drawGlow(cx, cy, rx, ry, strength, color, fb);
    }
}
