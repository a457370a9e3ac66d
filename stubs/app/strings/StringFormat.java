// Stands in for the compiled string template of two ints under the name app.strings.StringFormat:
// builder(prefix, middle, suffix, first, second) is prefix + first + middle + second + suffix.
package app.strings;

public final class StringFormat {
    private StringFormat() {
    }

    public static String builder(String prefix, String middle, String suffix, int first, int second) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(suffix);
        return builder.toString();
    }
}
