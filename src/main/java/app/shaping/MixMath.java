package app.shaping;

/**
 * Used by SceneRenderer7's snow line and cloud heights.
 */
public final class MixMath {
    private MixMath() {
    }

    /**
     * value * scale * factor + offset: a noise value spread over part of a range, from an offset.
     * The clouds use it as noise * horizon * 0.42 + 14, keeping them in the upper sky.
     */
    public static double mix(double value, double scale, double factor, double offset) {
        return value * scale * factor + offset;
    }
}
