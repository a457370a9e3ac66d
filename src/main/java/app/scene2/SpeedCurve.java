package app.scene2;

/**
 * Linear speed curve over an integer level.
 */
public final class SpeedCurve {

    /**
     * Level 0 gives 0.24 and each level adds 0.095, so level 10 gives 1.19.
     */
    public static double speedAt(int level) {
        return 0.24 + level * 0.095;
    }
}
