// Adapter standing in for kotlin.text.StringsKt (number conversions, replace, startsWith, equals) under the name
// text.search.IntParser: toIntOrNull/parseIntOrNull = toIntOrNull, parseLong = toLongOrNull,
// toLongOrNull(radix, text) = toLongOrNull(text, radix), replaceChar/replace = replace, matches = equals
// ignoring case.
package text.search;

import kotlin.text.StringsKt;

public final class IntParser {
    private IntParser() {
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long parseLong(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static Long toLongOrNull(int radix, String text) {
        return StringsKt.toLongOrNull(text, radix);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String replaceChar(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean matches(String text, String other) {
        return StringsKt.equals(text, other, true);
    }
}
