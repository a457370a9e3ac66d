package app.scene;

/**
 * A low cloud of SkyRenderer2: its level toward the viewer, its offset from the path and its phase.
 * Clouds are drawn sorted by sortKey, their level, so nearer clouds overdraw farther ones.
 */
public final class CloudSpec {
    public final double level;
    public final double offset;
    public final double phase;
    public final double sortKey;

    public CloudSpec(double level, double offset, double phase) {
        this.level = level;
        this.offset = offset;
        this.phase = phase;
        this.sortKey = level;
    }
}
