package app.arith;

import app.anim.Lerp;

/**
 * a * b * c + d, the scaled step of the sky scene (the same shape as app.anim.Lerp.mulAdd). Used by
 * SkyRenderer2.
 */
public final class ArithOps {
    private ArithOps() {
    }

    public static double mulAdd(double a, double b, double c, double d) {
        return Lerp.mulAdd(a, b, c, d);
    }
}
