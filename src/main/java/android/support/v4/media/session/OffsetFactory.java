package android.support.v4.media.session;

/**
 * Small drawing helpers of the canvas lambdas: the easing steps they use on an animation fraction.
 */
public final class OffsetFactory {
    private OffsetFactory() {
    }

    /** The fraction clamped to 0..1, usable as a layer alpha. */
    public static float toAlpha(float value) {
        return Math.max(0.0f, Math.min(1.0f, value));
    }

    /** Where value stands between start and end, clamped to 0..1. */
    public static float ramp(float value, float start, float end) {
        return toAlpha((value - start) / (end - start));
    }

    /** The smoothstep ease t²(3 − 2t) of the fraction clamped to 0..1. */
    public static float smooth(float t) {
        float c = toAlpha(t);
        return c * c * (3.0f - 2.0f * c);
    }
}
