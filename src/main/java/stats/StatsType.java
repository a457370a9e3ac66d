package stats;

/**
 * Used by FallbackStats, whose handle without a delegate answers UNKNOWN: the type of an
 * ImageHandle.
 */
public enum StatsType {
    UNKNOWN
}
