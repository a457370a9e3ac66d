package app.scene;

/**
 * One particle of a ParticleSystem: its ground position (x, y), its height above the ground, its
 * velocity, colour, spawn time and noise seed. landTime stays negative while it is in the air and
 * takes the time it lands.
 */
public final class Particle {
    public double x;
    public double y;
    public double height;
    public double vx;
    public double vy;
    public final int color;
    public final double spawnTime;
    public final int seed;
    public double landTime = -1.0d;

    public Particle(double x, double y, double height, double vx, double vy, int color, double spawnTime, int seed) {
        this.x = x;
        this.y = y;
        this.height = height;
        this.vx = vx;
        this.vy = vy;
        this.color = color;
        this.spawnTime = spawnTime;
        this.seed = seed;
    }
}
