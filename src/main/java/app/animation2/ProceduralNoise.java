package app.animation2;

import app.math.UiUtilsKt;
import app.ui.components3.WaveMath;

/**
 * Deterministic hashing, wrapping and easing helpers.
 */
public final class ProceduralNoise {
    public static final ProceduralNoise INSTANCE = new ProceduralNoise();

    ProceduralNoise() {
    }

    /** A sine of [ramp] times [frequency] full cycles, damped by exp(-4 * ramp). */
    public static double dampedSine(double ramp, double frequency) {
        // At ramp 0 the envelope is 1; at ramp 1 it has fallen to exp(-4), about 0.018.
        return Math.sin(2.0 * Math.PI * ramp * frequency) * Math.exp(-ramp * 4.0);
    }

    /** Deterministic integer-lattice hash in [0, 1]. */
    public static double hash(int x, int y) {
        // The int products wrap on overflow. The result depends only on (x, y), so equal inputs
        // always hash alike.
        int value = x * 374761393 + y * 668265263;
        value = (value ^ (value >>> 13)) * 1274126177;
        value = value ^ (value >>> 16);
        // Clearing the sign bit leaves 0 to Integer.MAX_VALUE, which divides into [0, 1].
        return (value & 0x7FFFFFFF) / (double) Integer.MAX_VALUE;
    }

    /** The fractional part of [value] / [step] + [phase]. */
    public static double fract(double value, double step, double phase) {
        double scaled = value / step + phase;
        // Subtracting the floor keeps the result in [0, 1) for negative input too, so -0.25 gives
        // 0.75. A zero step yields NaN.
        return scaled - Math.floor(scaled);
    }

    /** [fract] with no phase offset. */
    public static double fractNoPhase(ProceduralNoise noise, double value, double step) {
        return fract(value, step, 0.0);
    }

    /** Smoothstep of the value clamped to [0, 1]. */
    public static double smoothStep(double value) {
        double x = UiUtilsKt.coerceIn(value, 0.0, 1.0);
        return WaveMath.hermite(2, x, 3, x * x);
    }

    /**
     * An eased rise after [start] times an eased fall before [end], each over [edge]; 0 outside the span.
     */
    public static double pulse(double elapsed, double start, double end, double edge) {
        return smoothStep((elapsed - start) / edge) * smoothStep((end - elapsed) / edge);
    }
}
