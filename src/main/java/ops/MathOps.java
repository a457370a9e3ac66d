package ops;

/**
 * d - a * b * c: the mirror of a mulAdd step. Used by LandscapeScene.
 */
public final class MathOps {
    private MathOps() {
    }

    public static double mulSub(double a, double b, double c, double d) {
        return d - a * b * c;
    }
}
