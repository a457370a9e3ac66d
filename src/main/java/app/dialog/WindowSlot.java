package app.dialog;

/**
 * One window of a diorama building: its top-left pixel, its width in pixels (three rows tall) and
 * the seed that decides when it is lit and its tint. SkyRenderer's building helpers collect them;
 * the tile task draws them after the building.
 */
public final class WindowSlot {
    public final int x;
    public final int y;
    public final int width;
    public final int seed;

    public WindowSlot(int x, int y, int width, int seed) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.seed = seed;
    }
}
