package app.dialog;

/**
 * One floating platform of the sky-isles level: its centre (x, y), the half-width span and the
 * half-height lift of its cap, the depth of the cliff below it (drift), and its level, the
 * platform's number that seeds its island shape. SkyIslesLevel builds a Branch from these and joins
 * neighbouring platforms with bridges from x +/- span.
 */
public final class Artifact {
    public final double x;
    public final double y;
    public final double span;
    public final double lift;
    public final double drift;
    public final int level;

    public Artifact(double x, double y, double span, double lift, double drift, int level) {
        this.x = x;
        this.y = y;
        this.span = span;
        this.lift = lift;
        this.drift = drift;
        this.level = level;
    }
}
