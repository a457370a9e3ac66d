package app.scene;

/**
 * A reed island of WaterScene: its base point, how far it leans, its length, the seed of its look
 * and when it was last touched (far in the past at first, so it does not shake).
 */
public final class Island {
    public final double baseX;
    public final double baseY;
    public final double tilt;
    public final double length;
    public final int seed;
    /** Its place in the drawing order: its base row, so nearer reeds are drawn over farther ones (QuestComparator kind 15). */
    public final double sortKey;
    public double touchTime = -99.0d;

    public Island(double baseX, double baseY, double tilt, double length, int seed) {
        this.baseX = baseX;
        this.baseY = baseY;
        this.tilt = tilt;
        this.length = length;
        this.seed = seed;
        this.sortKey = baseY;
    }
}
