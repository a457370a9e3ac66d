// Adapter standing in for kotlin.text.StringsKt.contains(CharSequence, CharSequence) with its default
// (case-sensitive) under the name text.TextMatching.
package text;

public final class TextMatching {
    private TextMatching() {
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return kotlin.text.StringsKt.contains(text, other, false);
    }
}
