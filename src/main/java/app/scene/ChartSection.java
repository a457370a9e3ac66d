package app.scene;

/**
 * A walking chart of GameScene: where it is, where it heads, its index (its seed) and when it was
 * last tapped (far in the past at first).
 */
public final class ChartSection {
    public double x;
    public double y;
    public double heading;
    public final int index;
    public double tappedAt = -99.0d;

    public ChartSection(double x, double y, double heading, int index) {
        this.x = x;
        this.y = y;
        this.heading = heading;
        this.index = index;
    }
}
