package app.format;

/**
 * The queue's file names: a timestamp and an extension (lost from the first commit; written from
 * its callers, the dictation queue and its save routine).
 */
public final class StringFormat {
    private StringFormat() {
    }

    /** For example 1700000000000 and ".wav" give "1700000000000.wav". */
    public static String fileName(long stamp, String extension) {
        return stamp + extension;
    }
}
