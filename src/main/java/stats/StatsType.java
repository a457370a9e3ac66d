package stats;

/**
 * Lost from the first commit; written from its one user (FallbackStats, whose handle without a
 * delegate answers UNKNOWN): the type of an ImageHandle.
 */
public enum StatsType {
    UNKNOWN
}
