package app.format;

/**
 * The queue's file names: a timestamp and an extension (used by the dictation queue and its save
 * routine).
 */
public final class StringFormat {
    private StringFormat() {
    }

    /** For example 1700000000000 and ".wav" give "1700000000000.wav". */
    public static String fileName(long stamp, String extension) {
        return stamp + extension;
    }

    /**
     * A string builder started with the five parts in order (a data class's toString: the class name and
     * its first fields), for the caller to append the rest.
     */
    public static StringBuilder concat(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
