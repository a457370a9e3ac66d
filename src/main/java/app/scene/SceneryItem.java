package app.scene;

/**
 * A roadside item of SkyRenderer2: its row y and x, its level toward the viewer (0 at the horizon),
 * its kind and seed. Items are drawn sorted by sortKey, their row, so nearer items overdraw farther
 * ones.
 */
public final class SceneryItem {
    public final double y;
    public final double x;
    public final double level;
    public final int kind;
    public final int seed;
    public final double sortKey;

    public SceneryItem(double y, double x, double level, int kind, int seed) {
        this.y = y;
        this.x = x;
        this.level = level;
        this.kind = kind;
        this.seed = seed;
        this.sortKey = y;
    }
}
