package app.scene;

/**
 * A food drop on the pond of LandscapeScene: where it fell and when. Lost from the first commit and
 * written from its caller.
 */
public final class Drop {
    public final double x;
    public final double y;
    public final double time;

    public Drop(double x, double y, double time) {
        this.x = x;
        this.y = y;
        this.time = time;
    }
}
