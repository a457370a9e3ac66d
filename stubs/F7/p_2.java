// Stand-in for kotlin.text.StringsKt under the short name F7.p_2 (the R8 names of its members):
// B1 = drop (count first), K1 = indexOf (default-argument mask), M1 = isBlank, O1 = lastIndexOf (mask first),
// V1 = removePrefix, W1 = removeSuffix, X1 = requireNonNegativeLimit, Z1/a2 = split, d2 = substringAfter,
// e2/f2 = substringAfterLast, g2/h2 = substringBefore, j2 = take (count first), m2 = trim, o2 = trimEnd,
// r2 = trimStart, y1/z1 = contains.
package F7;

import java.util.List;
import kotlin.text.StringsKt;

public class p_2 {
    p_2() {
    }

    public static String B1(int n, String text) {
        return StringsKt.drop(text, n);
    }

    public static int K1(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static boolean M1(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static int O1(int mask, CharSequence text, String other) {
        return StringsKt.lastIndexOf(text, other, StringsKt.getLastIndex(text), false);
    }

    public static String V1(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String W1(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    public static void X1(int limit) {
        StringsKt.requireNonNegativeLimit(limit);
    }

    public static List<String> Z1(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List<String> a2(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    public static String d2(String text, String delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    public static String e2(String text, char delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }

    public static String f2(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static String g2(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String h2(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String j2(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static CharSequence m2(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence o2(CharSequence text) {
        return StringsKt.trimEnd(text);
    }

    public static String r2(String text, char c) {
        return StringsKt.trimStart(text, new char[]{c});
    }

    public static boolean y1(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean z1(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }
}
