package app.dialog;

/**
 * One building plot of the sky island: its place on the island (x, y in island units, about -0.7 to
 * 0.6 from the centre), the day count from which it shows (threshold), the seed its drawing noise is
 * keyed by, and whether it is a lit plot (lit plots draw a building only for the lower variants).
 */
public final class Star {
    public final double x;
    public final double y;
    public final double threshold;
    public final int seed;
    public final boolean lit;

    public Star(double x, double y, double threshold, int seed, boolean lit) {
        this.x = x;
        this.y = y;
        this.threshold = threshold;
        this.seed = seed;
        this.lit = lit;
    }
}
