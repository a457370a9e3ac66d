package stats;

/**
 * Lost from the first commit; written from its one user (FallbackStats, whose handle without a
 * delegate answers UNKNOWN): the source of an ImageHandle.
 */
public enum StatsSource {
    UNKNOWN
}
