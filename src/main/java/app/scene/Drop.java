package app.scene;

/**
 * A food drop on the pond of LandscapeScene: where it fell and when (time, also read as createdAt by
 * the expiry test GaugeFunction).
 */
public final class Drop {
    public final double x;
    public final double y;
    public final double time;
    public final double createdAt;

    public Drop(double x, double y, double time) {
        this.x = x;
        this.y = y;
        this.time = time;
        this.createdAt = time;
    }
}
