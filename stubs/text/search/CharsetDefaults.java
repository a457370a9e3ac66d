// Stands in for: kotlin.text.Charsets under the name text.search.CharsetDefaults: DEFAULT is
// Charsets.UTF_8 (the charset a decoded JWT payload is read in).
package text.search;

import java.nio.charset.Charset;

public final class CharsetDefaults {
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;

    private CharsetDefaults() {
    }
}
