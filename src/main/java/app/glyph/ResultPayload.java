package app.glyph;

/**
 * Holds an id, a byte payload and a flag
 */
public final class ResultPayload {
    public final int id;
    public final byte[] data;
    public final boolean compressed;

    /**
     * The parameter order (id, compressed, data) differs from the field order. The array is stored
     * by reference, not copied.
     */
    public ResultPayload(int id, boolean compressed, byte[] data) {
        this.id = id;
        this.data = data;
        this.compressed = compressed;
    }
}
