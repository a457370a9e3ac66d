// Adapter standing in for kotlin.text.StringsKt under the name text.search.StringUtils: the files call the
// string helpers of the Kotlin standard library here under other names and argument forms (the `int mask`
// arguments are the default-argument masks of indexOf/lastIndexOf/split). Every member hands on to kotlin.text.StringsKt.
package text.search;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static boolean isBlankOrNull(CharSequence text) {
        return isNullOrBlank(text);
    }

    public static String trim(String text) {
        return StringsKt.trim((CharSequence) text).toString();
    }

    public static String trimText(String text) {
        return trim(text);
    }

    public static String removePrefix(String text, char prefix) {
        return StringsKt.removePrefix(text, String.valueOf(prefix));
    }

    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static int indexOfChar(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return indexOf(text, c, startIndex, ignoreCase, mask);
    }

    public static int lastIndexOf(CharSequence text, String other, int startIndex, int mask) {
        return StringsKt.lastIndexOf(text, other, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false);
    }

    public static int lastIndexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.lastIndexOf(text, c, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false);
    }

    public static List<String> split(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    public static List<String> splitBy(CharSequence text, String[] delimiters, int limit, int mask) {
        return split(text, delimiters, limit, mask);
    }
}
