package app.scene3;

/**
 * A sign post of the overworld map at (x, y): kind is the zone it stands in (zoneAt), seed varies
 * its drawing.
 */
public final class Artifact {
    public final double x;
    public final double y;
    public final int kind;
    public final int seed;

    public Artifact(double x, double y, int kind, int seed) {
        this.x = x;
        this.y = y;
        this.kind = kind;
        this.seed = seed;
    }
}
