package app.animation3;

/**
 * One point of the forge's particle cloud. ScreenDrawLambda builds one per point and draws
 * it; QuestComparator 19 sorts the cloud by sortKey, the point's z, so nearer points paint over
 * farther ones.
 */
public final class Particle {
    public final double x;
    public final double y;
    public final double sortKey;
    public final double radius;
    public final double depth;
    public final double alpha;
    public final double hue;

    public Particle(double x, double y, double z, double radius, double depth, double alpha, double hue) {
        this.x = x;
        this.y = y;
        this.sortKey = z;
        this.radius = radius;
        this.depth = depth;
        this.alpha = alpha;
        this.hue = hue;
    }
}
