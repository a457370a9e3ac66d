package app.scene;

import app.code.ui.PixelCanvas;
import app.ui.components3.WaveMath;

/**
 * The pixel-scene math under the name the city and tile scenes call it by, handed on to PixelScene
 * and WaveMath.
 */
public final class PixelMath {
    private PixelMath() {
    }

    public static double gridNoise(int x, int y) {
        return PixelScene.gridNoise(x, y);
    }

    public static int roundToInt(double d) {
        return PixelScene.roundToInt(d);
    }

    public static double clamp01(double d) {
        return PixelScene.clamp01(d);
    }

    public static int blendColor(double t, int a, int b) {
        return PixelScene.blendColor(t, a, b);
    }

    public static void fillCircle(PixelCanvas fb, double cx, double cy, double rx, double ry, double alpha) {
        PixelScene.fillCircle(fb, cx, cy, rx, ry, alpha);
    }

    /**
     * Rounded value times factor, plus offset: a noise value of 0.5 with factor 18 on 168 gives 177.
     */
    public static int offset(double value, double factor, int offset) {
        return WaveMath.scaledIndexOffset(value, factor, offset);
    }

    public static int plotAndStep(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        return WaveMath.plotAtYSum(base, delta, pixelCanvas, x, value, counter, step);
    }
}
