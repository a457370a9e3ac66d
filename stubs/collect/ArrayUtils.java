// Stand-in for kotlin.collections.ArraysKt.joinToString$default under the name collect.ArrayUtils.join
// (array, separator, defaults mask): the elements joined with the separator, no prefix, postfix or limit.
// Hands on to the real ArraysKt.joinToString.
package collect;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static String join(Object[] array, CharSequence separator, int mask) {
        return ArraysKt.joinToString(array, separator, "", "", -1, "...", null);
    }
}
