package app.scene;

/**
 * A round blob on the water: in FishingScene a puddle (centre, radii, seed of its drops), in
 * WaterScene a falling drop (position, height above the water, sideways drift, start time).
 */
public final class Bubble {
    public double x;
    public double y;
    public double radiusX;
    public double radiusY;
    public int seed;
    public double lift;
    public double drift;
    public double startTime;

    public Bubble(double x, double y, double radiusX, double radiusY, int seed) {
        this.x = x;
        this.y = y;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.seed = seed;
    }

    public Bubble(double x, double y, double lift, double drift, double startTime) {
        this.x = x;
        this.y = y;
        this.lift = lift;
        this.drift = drift;
        this.startTime = startTime;
    }
}
