package stats;

/**
 * Used by FallbackStats, whose handle without a delegate answers UNKNOWN: the state of an
 * ImageHandle.
 */
public enum StatsState {
    UNKNOWN
}
