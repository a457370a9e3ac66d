// Adapter standing in for kotlin.text.StringsKt (number conversions) under the name text.search.NumberParser:
// parseDouble/toDoubleOrNull = toDoubleOrNull, parseFloatOrNull/toFloatOrNull = toFloatOrNull.
package text.search;

import kotlin.text.StringsKt;

public final class NumberParser {
    private NumberParser() {
    }

    public static Double parseDouble(String text) {
        return StringsKt.toDoubleOrNull(text);
    }

    public static Double toDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }

    public static Float parseFloatOrNull(String text) {
        return StringsKt.toFloatOrNull(text);
    }

    public static Float toFloatOrNull(String text) {
        return StringsKt.toFloatOrNull(text);
    }
}
