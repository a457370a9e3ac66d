package app.scene;

/**
 * startX and startY keep the spawn position while x and y move; lastRow starts at -99.
 */
public final class Drop2 {
    public double depth;
    public final int seed;
    public double startX;
    public double startY;
    public double x;
    public int speed;
    public double y;
    public double lastRow = -99.0d;

    public Drop2(double x, double y, int seed) {
        this.speed = 1;
        this.x = x;
        this.y = y;
        this.seed = seed;
        this.startX = x;
        this.startY = y;
    }
}
