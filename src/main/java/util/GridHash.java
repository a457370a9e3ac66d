package util;

/**
 * A small integer hash of a pixel grid cell, for the bark and stone streaks of the scenes.
 */
public final class GridHash {
    private GridHash() {
    }

    /**
     * (a·ka + b·kb) mod 5, never negative: 0 on one diagonal line in five, so a streak pattern
     * runs across the cells.
     */
    public static int hash(int a, int ka, int b, int kb) {
        return Math.floorMod(a * ka + b * kb, 5);
    }
}
