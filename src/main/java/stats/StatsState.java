package stats;

/**
 * Lost from the first commit; written from its one user (FallbackStats, whose handle without a
 * delegate answers UNKNOWN): the state of an ImageHandle.
 */
public enum StatsState {
    UNKNOWN
}
