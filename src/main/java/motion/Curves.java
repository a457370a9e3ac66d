package motion;

import app.ui.components3.WaveMath;

/**
 * Spreads and fades of the farm scene's dust puffs and rings. Used by FarmScene.
 */
public final class Curves {
    private Curves() {
    }

    /** (progress * reach + start) * direction + origin: a puff moving out from origin as progress grows. */
    public static double spread(double progress, double reach, double start, double direction, double origin) {
        return (progress * reach + start) * direction + origin;
    }

    /** (base - value / range) * scale: full at 0, none at range (WaveMath.falloff). */
    public static double fade(double value, double range, double base, double scale) {
        return WaveMath.falloff(value, range, base, scale);
    }
}
