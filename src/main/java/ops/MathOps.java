package ops;

/**
 * d - a * b * c: the mirror of a mulAdd step. Lost from the first commit and written from its
 * caller (LandscapeScene).
 */
public final class MathOps {
    private MathOps() {
    }

    public static double mulSub(double a, double b, double c, double d) {
        return d - a * b * c;
    }
}
