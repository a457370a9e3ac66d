package u;

/**
 * Shared string-building steps of the app's files: a number with its unit, and five parts joined
 * either into a String or into a StringBuilder that the caller goes on appending to.
 */
public final class r_2 {
    private r_2() {
    }

    /** For example 5 and "m" give "5m". */
    public static String d(long value, String unit) {
        return value + unit;
    }

    public static String e(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static StringBuilder g(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }
}
