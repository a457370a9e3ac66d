package app.scene;

/**
 * A coin shaken loose from a shrub or a hill at (x, y) at startTime; it flies off sideways along
 * slope (+1 right, -1 left) while it rises.
 */
public final class Coin {
    public final double x;
    public final double y;
    public final double startTime;
    public final double slope;

    public Coin(double x, double y, double startTime, double slope) {
        this.x = x;
        this.y = y;
        this.startTime = startTime;
        this.slope = slope;
    }
}
