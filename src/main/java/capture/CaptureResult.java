package capture;

/**
 * Its only trace is QuestComparator 17, which orders a list of these by sortKey (no caller in the
 * tree builds one or sorts with kind 17). Holds just that key.
 */
public final class CaptureResult {
    public final double sortKey;

    public CaptureResult(double sortKey) {
        this.sortKey = sortKey;
    }
}
