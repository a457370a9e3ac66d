package app.effects;

import app.ui.components3.WaveMath;

/**
 * Fades and radii of the water and animated scenes. Used by WaterScene, AnimatedScene.
 */
public final class FadeMath {
    private FadeMath() {
    }

    /** (base - value / range) * scale: full strength at 0, none at range (WaveMath.falloff). */
    public static double falloff(double value, double range, double base, double scale) {
        return WaveMath.falloff(value, range, base, scale);
    }

    /** (base - value / range) * scale, the falloff under the name AnimatedScene's star trail calls it by. */
    public static double scaledDifference(double value, double range, double base, double scale) {
        return WaveMath.falloff(value, range, base, scale);
    }

    /** base + level * levelReach + progress * progressReach: a halo that grows with the level and with its own progress. */
    public static double haloRadius(int base, double level, int levelReach, double progress, int progressReach) {
        return base + level * levelReach + progress * progressReach;
    }
}
