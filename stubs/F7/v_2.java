// Stand-in for kotlin.text.StringsKt (StringNumberConversionsJVM) under the short name F7.v_2:
// j1 = toDoubleOrNull.
package F7;

import kotlin.text.StringsKt;

public final class v_2 {
    private v_2() {
    }

    public static Double j1(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
