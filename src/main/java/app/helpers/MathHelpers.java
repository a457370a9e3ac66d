package app.helpers;

import app.code.ui.PixelCanvas;
import app.ui.components3.WaveMath;

/**
 * Small math steps of the sky and fishing scenes. Used by SkyRenderer2, FishingScene; each step
 * hands on to the same shape in WaveMath.
 */
public final class MathHelpers {
    private MathHelpers() {
    }

    /** (value + shift - origin) / divisor. */
    public static double shiftAndDivide(double value, double shift, double origin, double divisor) {
        return WaveMath.shiftedRatio(value, shift, origin, divisor);
    }

    /** Rounded value times factor, plus offset. */
    public static int addScaledIndex(double value, double factor, int offset) {
        return WaveMath.roundedProductPlus(value, factor, offset);
    }

    /** Rounded value times factor, plus offset. */
    public static int scaledOffset(double value, double factor, int offset) {
        return WaveMath.roundedProductPlus(value, factor, offset);
    }

    /** sin(angle + phase) * amplitude. */
    public static double phaseWave(double angle, double phase, double amplitude) {
        return WaveMath.shiftedSin(angle, phase, amplitude);
    }

    /** sin(angle + phase) * amplitude + offset. */
    public static double sinShiftedLinear(double angle, double phase, double amplitude, double offset) {
        return WaveMath.shiftedSinLinear(angle, phase, amplitude, offset);
    }

    /** Plots value at (x, base - delta) and returns counter + step. */
    public static int plotAndAdvance(int base, int delta, PixelCanvas canvas, int x, int value, int counter, int step) {
        return WaveMath.plotAtYDifference(base, delta, canvas, x, value, counter, step);
    }

    /** Hashed noise of (x, y) times amplitude, plus offset. */
    public static double noiseLevel(double amplitude, double offset, int x, int y) {
        return WaveMath.offsetNoise(amplitude, offset, x, y);
    }

    /** A slow wander across the scene (WaveMath.wander). */
    public static double wobbleOffset(double position, double time, double span, double fraction, double offset, int seed) {
        return WaveMath.wander(position, time, span, fraction, offset, seed);
    }

    /** (base - value / range) * scale: full strength at 0, none at range. */
    public static double fade(double value, double range, double base, double scale) {
        return WaveMath.falloff(value, range, base, scale);
    }

    /** (a * factor + speed) * time + offset: a drift that grows with time. */
    public static double drift(double a, double factor, double speed, double time, double offset) {
        return (a * factor + speed) * time + offset;
    }

    /** floorMod(row * stride + column, modulus): a repeating pattern index. */
    public static int patternIndex(int row, int stride, int column, int modulus) {
        return WaveMath.hashMod(row, stride, column, modulus);
    }
}
