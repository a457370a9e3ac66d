package app.scene;

/**
 * A thing on the game field that the figure walks to and tends: its ground position (x, y), its
 * size (the radius of a kind-2 mound, else a growth share up to 1), its kind and noise seed.
 * placed marks one the user planted; visitedAt and sparkleAt start far in the past so that no dirt
 * patch or sparkle shows before the first visit.
 */
public final class Artifact {
    public final double x;
    public final double y;
    public double size;
    public final int kind;
    public final int seed;
    public boolean placed;
    public double visitedAt = -99.0d;
    public double sparkleAt = -99.0d;

    public Artifact(double x, double y, double size, int kind, int seed) {
        this.x = x;
        this.y = y;
        this.size = size;
        this.kind = kind;
        this.seed = seed;
    }
}
