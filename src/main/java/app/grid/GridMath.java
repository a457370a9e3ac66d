package app.grid;

/**
 * Cell arithmetic of the pixel glyph grids.
 */
public final class GridMath {
    private GridMath() {
    }

    /**
     * The screen row of cell index in a grid columns wide, cells px tall, starting at origin:
     * cell 7 of a 3-wide grid with px 2 from row 10 lies on row 14.
     */
    public static int cellOffset(int index, int columns, int px, int origin) {
        return (index / columns) * px + origin;
    }

    /**
     * The screen position of cell index across a grid columns wide, cells px apart, starting at origin
     * (the column's offset, where cellOffset gives the row's): cell 4 of a 3-wide grid with px 12 from
     * 100 lies at 112. The relic stage's board writes its six lines in two columns of three rows.
     */
    public static int modOffset(int index, int columns, int px, int origin) {
        return (index % columns) * px + origin;
    }

    /**
     * The pattern index of a cell: (a * stride + b) mod count, never negative. The awning takes its
     * stripes from (parity * 2 + x) mod 4, the shop shelf its item colours from (row * 3 + col) mod 5.
     */
    public static int mixIndex(int a, int stride, int b, int count) {
        return Math.floorMod(a * stride + b, count);
    }

    /**
     * origin + (x * rate + base) * wave: a sway whose reach grows with x (a wisp drifts wider as it
     * rises).
     */
    public static double affineScale(double x, double rate, double base, double wave, double origin) {
        return origin + (x * rate + base) * wave;
    }
}
