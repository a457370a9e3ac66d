package util;

/**
 * A small integer hash of a pixel grid cell, for the bark and stone streaks of the scenes.
 */
public final class GridHash {
    private GridHash() {
    }

    /**
     * The parity of a·ka + b·kb, 0 or 1: with odd factors a checkerboard over the cells, the
     * dither of the trunk's middle tone and of the scenes' dotted lines.
     */
    public static int hash(int a, int ka, int b, int kb) {
        return Math.floorMod(a * ka + b * kb, 2);
    }
}
