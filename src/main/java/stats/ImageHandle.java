package stats;

/**
 * Used by app.ui.screens3.FallbackStats, which implements it and forwards every getter to a
 * delegate handle when it has one. A handle tells what it shows (type), where it came from
 * (source), how far it has got (state), when it was made (timestamp), how urgent it is (priority)
 * and its metadata.
 */
public interface ImageHandle {
    StatsMeta getMeta();

    StatsType getType();

    long getTimestamp();

    int getPriority();

    StatsSource getSource();

    StatsState getState();
}
