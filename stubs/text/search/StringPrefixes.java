// Adapter standing in for kotlin.text.StringsKt.startsWith under the name text.search.StringPrefixes.
package text.search;

import kotlin.text.StringsKt;

public final class StringPrefixes {
    private StringPrefixes() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
