package helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import app.code.ui.PixelCanvas;
import app.ui.components3.WaveMath;
import compat.compose.Updater;
import kotlin.jvm.functions.Function2;

/**
 * Small shared helpers of the pixel scenes and the wager card. Used by LandscapeScene,
 * ScreenLambda6; the scene math hands on to WaveMath.
 */
public final class Helpers {
    private Helpers() {
    }

    /** Rounded value times factor, plus offset. */
    public static int offsetRound(double value, double factor, int offset) {
        return WaveMath.roundedProductPlus(value, factor, offset);
    }

    /** sin(angle + phase) * amplitude + offset. */
    public static double sinOffset(double angle, double phase, double amplitude, double offset) {
        return WaveMath.shiftedSinLinear(angle, phase, amplitude, offset);
    }

    /** sin(angle + phase) * amplitude. */
    public static double sinScaled(double angle, double phase, double amplitude) {
        return WaveMath.sinShifted(angle, phase, amplitude);
    }

    /** sin(angle) * radius * factor + offset: the y of a point on a squashed ellipse. */
    public static double sinScaledOffset(double angle, double radius, double factor, double offset) {
        return WaveMath.scaledSin(angle, radius, factor, offset);
    }

    /** cos(angle) * radius + offset: the x of a point on a circle. */
    public static double cosOffset(double angle, double radius, double offset) {
        return WaveMath.cosLinear(angle, radius, offset);
    }

    /** Hashed noise of (x, y) times amplitude, plus offset. */
    public static double hashRange(double amplitude, double offset, int x, int y) {
        return WaveMath.offsetNoise(amplitude, offset, x, y);
    }

    /** (hashed noise times amplitude plus offset) times scale. */
    public static double hashRangeScaled(double amplitude, double offset, double scale, int x, int y) {
        return WaveMath.scaledNoise(amplitude, offset, scale, x, y);
    }

    /** (t * scale + start) * extent. */
    public static double weighted(double t, double scale, double start, double extent) {
        return (t * scale + start) * extent;
    }

    /** (value * factor + offset) modulo period. */
    public static double wrapShift(double value, double factor, double offset, double period) {
        return WaveMath.wrappedLinear(value, factor, offset, period);
    }

    /** A slow wander across the scene: smooth noise along position + time, spread over a fraction of span, moved by offset. */
    public static double wanderCoord(double position, double time, double span, double fraction, double offset, int seed) {
        return WaveMath.wander(position, time, span, fraction, offset, seed);
    }

    /** Plots value at (x, base - delta) and returns counter + step. */
    public static int plotAndAdvance(int base, int delta, PixelCanvas canvas, int x, int value, int counter, int step) {
        return WaveMath.plotAtYDifference(base, delta, canvas, x, value, counter, step);
    }

    /** Plots value at (x, base + delta) and returns counter + step. */
    public static int plotAndShift(int base, int delta, PixelCanvas canvas, int x, int value, int counter, int step) {
        return WaveMath.plotAtYSum(base, delta, canvas, x, value, counter, step);
    }

    /** Plots value at (x, base + delta) and returns counter + step. */
    public static int plotAndStep(int base, int delta, PixelCanvas canvas, int x, int value, int counter, int step) {
        return WaveMath.plotAtYSum(base, delta, canvas, x, value, counter, step);
    }

    /** Sets a new layout node's measure policy and composition locals; returns the composer for the next setters. */
    public static Composer updateBoxNode(Composer composer, MeasurePolicy policy, Function2 setPolicy,
                                         CompositionLocalMap localMap, Function2 setLocalMap) {
        Updater.set_impl_2(composer, policy, setPolicy);
        Updater.set_impl_2(composer, localMap, setLocalMap);
        return composer;
    }

    /** prefix + value + suffix. */
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + value. */
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    /** prefix + first + separator + second. */
    public static String joinInts(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }
}
