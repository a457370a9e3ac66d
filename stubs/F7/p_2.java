// Stand-in for kotlin.text.StringsKt under the short name F7.p_2 (the R8 names of its members):
// K1 = indexOf (default-argument mask), O1 = lastIndexOf (mask first), a2 = split, e2 = substringAfterLast,
// h2 = substringBefore, y1 = contains.
package F7;

import java.util.List;
import kotlin.text.StringsKt;

public class p_2 {
    p_2() {
    }

    public static int K1(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static int O1(int mask, CharSequence text, String other) {
        return StringsKt.lastIndexOf(text, other, StringsKt.getLastIndex(text), false);
    }

    public static List<String> a2(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    public static String e2(String text, char delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }

    public static String h2(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static boolean y1(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
