package search;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

/**
 * Stand-in for search.TextPattern: the compiled form of a kotlin.text.Regex, called as
 * new TextPattern(pattern[, option]) and replaceAll(input, replacement). Hands on to kotlin.text.Regex.
 */
public final class TextPattern {
    private final Regex regex;

    public TextPattern(String pattern) {
        this.regex = new Regex(pattern);
    }

    public TextPattern(String pattern, RegexOption option) {
        this.regex = new Regex(pattern, option);
    }

    /** Regex.replace(input, replacement). */
    public String replaceAll(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }
}
