package app.overlay;

/**
 * The integer step of the slide-in offsets: transform(divisor, full) is the share of the content's full
 * height (or width) that a slide starts from, full / divisor (SwitchLambda's offset lambdas pass 6: a
 * slide in from a sixth of the height).
 */
public final class IntTransforms {
    private IntTransforms() {
    }

    public static Integer transform(int divisor, Integer full) {
        return full / divisor;
    }
}
