package app.effects;

import app.ui.components3.WaveMath;

/**
 * (base - distance / radius) * scale: a radial fade, full at the centre and none at radius. Used by
 * ProgressScene; the same shape as WaveMath.falloff.
 */
public final class Falloff {
    private Falloff() {
    }

    public static double radial(double distance, double radius, double base, double scale) {
        return WaveMath.falloff(distance, radius, base, scale);
    }
}
