package n6;

/**
 * One audience seat of the relic stage. RelicSlotAction builds the rows and draws each
 * seat; QuestComparator 14 orders them by sortKey, the seat's priority, to pick the ones that
 * sparkle.
 */
public final class Seat {
    public final int x;
    public final int y;
    public final int size;
    public final double depth;
    public final int sortKey;

    public Seat(int x, int y, int size, double depth, int priority) {
        this.x = x;
        this.y = y;
        this.size = size;
        this.depth = depth;
        this.sortKey = priority;
    }
}
