package app.scene3;

/**
 * A critter of OverworldScene: its home spot, its kind (2 roams, the others stay near a sign) and
 * the seed of its wander.
 */
public final class ChartSection {
    public final double x;
    public final double y;
    public final int kind;
    public final int seed;

    public ChartSection(double x, double y, int kind, int seed) {
        this.x = x;
        this.y = y;
        this.kind = kind;
        this.seed = seed;
    }
}
