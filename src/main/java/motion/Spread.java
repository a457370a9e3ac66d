package motion;

import app.anim.Lerp;

/**
 * a * b * c + d: a value spread by a scale and a growing factor around an origin (VillageScene's
 * scattered seeds).
 */
public final class Spread {
    private Spread() {
    }

    public static double scaleAdd(double a, double b, double c, double d) {
        return Lerp.mulAdd(a, b, c, d);
    }
}
