package app.scene;

/**
 * A rock of the pond border in LandscapeScene: its centre, size and the seed of its look.
 */
public final class Rock {
    public final double x;
    public final double y;
    public final double size;
    public final int seed;

    public Rock(double x, double y, double size, int seed) {
        this.x = x;
        this.y = y;
        this.size = size;
        this.seed = seed;
    }
}
