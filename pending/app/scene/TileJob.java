package app.scene;

import app.celestial.Anchor;
import app.code.ui.PixelCanvas;

/**
 * Immutable bundle of final fields; the sky argument is kept as style and anchor as transform.
 */
public final class TileJob {
    public final PixelCanvas tile;
    public final Sky style;
    public final Anchor transform;
    public final int row;
    public final int column;
    public final int level;

    public TileJob(PixelCanvas tile, Sky sky, Anchor anchor, int row, int column, int level) {
        this.tile = tile;
        this.style = sky;
        this.transform = anchor;
        this.row = row;
        this.column = column;
        this.level = level;
    }
}
