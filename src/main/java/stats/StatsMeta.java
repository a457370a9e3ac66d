package stats;

/**
 * Used by FallbackStats, which carries one beside its delegate handle: the metadata of an
 * ImageHandle, as a label.
 */
public final class StatsMeta {
    public final String label;

    public StatsMeta(String label) {
        this.label = label;
    }
}
