package app.scene;

import app.code.ui.PixelCanvas;

/**
 * The pixel-scene math under the name the scene files call it by: noise, colour blends, rounding
 * and dithering, all handed on to PixelScene.
 */
public final class ColorMath {
    private ColorMath() {
    }

    public static double gridNoise(int x, int y) {
        return PixelScene.gridNoise(x, y);
    }

    public static double smoothNoise(int seed, double x) {
        return PixelScene.smoothNoise(seed, x);
    }

    public static double valueNoise(int seed, double x) {
        return PixelScene.smoothNoise(seed, x);
    }

    public static int roundToInt(double d) {
        return PixelScene.roundToInt(d);
    }

    public static double clamp(double d, double from, double to) {
        return PixelScene.clamp(d, from, to);
    }

    public static double clamp01(double d) {
        return PixelScene.clamp01(d);
    }

    public static double lerp(double a, double b, double t) {
        return PixelScene.lerp(a, b, t);
    }

    public static int blendColor(double t, int a, int b) {
        return PixelScene.blendColor(t, a, b);
    }

    public static int lerpColor(double t, int a, int b) {
        return PixelScene.blendColor(t, a, b);
    }

    public static boolean passesDither(double strength, int x, int y) {
        return PixelScene.passesDither(strength, x, y);
    }

    public static Sky skyAt(double hour) {
        return PixelScene.skyStateAt(hour);
    }

    public static int textWidth(String str) {
        return PixelScene.textWidth(str);
    }

    public static void drawText(PixelCanvas fb, String str, int x, int y, int color, int px) {
        PixelScene.drawText(fb, str, x, y, color, px);
    }

    public static void fillCircle(PixelCanvas fb, double cx, double cy, double rx, double ry, double alpha) {
        PixelScene.fillCircle(fb, cx, cy, rx, ry, alpha);
    }
}
