package app.scene;

import app.code.ui.PixelCanvas;
import app.ui.components3.WaveMath;

/**
 * The pixel-scene math under the name the farm, fishing and water scenes call it by, handed on to
 * PixelScene and WaveMath.
 */
public final class SceneMath {
    private SceneMath() {
    }

    public static double gridNoise(int x, int y) {
        return PixelScene.gridNoise(x, y);
    }

    public static double hashNoise(int x, int y) {
        return PixelScene.gridNoise(x, y);
    }

    public static double smoothNoise(int seed, double x) {
        return PixelScene.smoothNoise(seed, x);
    }

    public static int roundToInt(double d) {
        return PixelScene.roundToInt(d);
    }

    /**
     * Cuts toward zero, unlike roundToInt.
     */
    public static int toInt(double d) {
        return (int) d;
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

    public static int mixColor(double t, int a, int b) {
        return PixelScene.blendColor(t, a, b);
    }

    public static boolean passesDither(double strength, int x, int y) {
        return PixelScene.passesDither(strength, x, y);
    }

    public static boolean dither(double strength, int x, int y) {
        return PixelScene.passesDither(strength, x, y);
    }

    public static int scaledOffset(double value, double factor, int offset) {
        return WaveMath.scaledIndexOffset(value, factor, offset);
    }

    public static double scaledNoise(double amplitude, double offset, int x, int y) {
        return WaveMath.offsetNoise(amplitude, offset, x, y);
    }

    public static double hashPair(int row, int stride, int column, int seed) {
        return WaveMath.indexedNoise(row, stride, column, seed);
    }

    public static double normalized(double value, double shift, double origin, double divisor) {
        return WaveMath.shiftedRatio(value, shift, origin, divisor);
    }

    public static double waveAt(double angle, double phase, double amplitude, double offset) {
        return WaveMath.shiftedSinLinear(angle, phase, amplitude, offset);
    }

    public static double falloff(double value, double range, double base, double scale) {
        return WaveMath.falloff(value, range, base, scale);
    }

    public static int plotColored(Number number, PixelCanvas pixelCanvas, int x, int y, int counter, int step) {
        return WaveMath.plotValue(number, pixelCanvas, x, y, counter, step);
    }

    public static int plotStep(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        return WaveMath.plotAtYSum(base, delta, pixelCanvas, x, value, counter, step);
    }

    public static double smooth(double t) {
        return PixelScene.smooth(t);
    }

    public static double clamp(double d, double from, double to) {
        return PixelScene.clamp(d, from, to);
    }

    public static Sky skyStateAt(double hour) {
        return PixelScene.skyStateAt(hour);
    }

    public static double noiseRange(double amplitude, double offset, double scale, int x, int y) {
        return WaveMath.noiseRange(amplitude, offset, scale, x, y);
    }

    public static double cosOffset(double angle, double amplitude, double offset) {
        return WaveMath.cosOffset(angle, amplitude, offset);
    }

    /** Plots value at (x, base - delta), a pixel raised by delta, and returns counter + step. */
    public static int plotStepShifted(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        return WaveMath.plotAtYDifference(base, delta, pixelCanvas, x, value, counter, step);
    }
}
