package app.scene;

/**
 * One round body segment of a pond creature in LandscapeScene: its centre, radius, the unit normal
 * across the body and the unit direction toward the head.
 */
public final class Segment {
    public final double x;
    public final double y;
    public final double radius;
    public final double normalX;
    public final double normalY;
    public final double dirX;
    public final double dirY;

    public Segment(double x, double y, double radius, double normalX, double normalY, double dirX, double dirY) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.normalX = normalX;
        this.normalY = normalY;
        this.dirX = dirX;
        this.dirY = dirY;
    }
}
