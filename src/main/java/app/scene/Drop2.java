package app.scene;

/**
 * targetX and targetY start at the spawn position while x and y move; pokeTime starts at -99.
 */
public final class Drop2 {
    public double nextMove;
    public final int seed;
    public double targetX;
    public double targetY;
    public double x;
    public int facing;
    public double y;
    public double pokeTime = -99.0d;

    public Drop2(double x, double y, int seed) {
        this.facing = 1;
        this.x = x;
        this.y = y;
        this.seed = seed;
        this.targetX = x;
        this.targetY = y;
    }
}
