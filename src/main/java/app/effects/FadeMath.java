package app.effects;

import app.ui.components3.WaveMath;

/**
 * (base - value / range) * scale: full strength at 0, none at range. Lost from the first commit and
 * written from its caller (WaterScene); the same shape as WaveMath.falloff.
 */
public final class FadeMath {
    private FadeMath() {
    }

    public static double falloff(double value, double range, double base, double scale) {
        return WaveMath.falloff(value, range, base, scale);
    }
}
