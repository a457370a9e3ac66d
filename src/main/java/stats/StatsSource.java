package stats;

/**
 * Used by FallbackStats, whose handle without a delegate answers UNKNOWN: the source of an
 * ImageHandle.
 */
public enum StatsSource {
    UNKNOWN
}
