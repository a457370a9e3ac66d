package app.scene3;

/**
 * One of OverworldScene's walkers on the route (its ripples list): it swings about the route sample start by
 * up to amplitude samples, at a peak pace of speed samples per second, its phase and side of the path set by
 * seed.
 */
public final class Constants {
    public final double start;
    public final double amplitude;
    public final double speed;
    public final int seed;

    public Constants(double start, double amplitude, double speed, int seed) {
        this.start = start;
        this.amplitude = amplitude;
        this.speed = speed;
        this.seed = seed;
    }
}
