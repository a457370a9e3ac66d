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
}
