// Stand-in for kotlin.text.StringsKt (StringsJVM and number conversions) under the short name F7.w_2:
// l1 = endsWith, m1 = equals ignoring case, q1/r1 = replace, t1 = startsWith, v1 = toIntOrNull,
// x1 = toLongOrNull.
package F7;

import kotlin.text.StringsKt;

public final class w_2 {
    private w_2() {
    }

    public static boolean l1(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean m1(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    public static String q1(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    public static String r1(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean t1(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static Integer v1(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long x1(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
