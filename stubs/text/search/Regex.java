// Stand-in for kotlin.text.Regex under the name text.search.Regex: new Regex(pattern), containsMatchIn,
// a (R8's name of containsMatchIn), and the static findAll(regex, input) (Regex.findAll$default, from the
// start), match(input) (matchEntire). Each call is handed on to a real kotlin.text.Regex.
package text.search;

import kotlin.sequences.Sequence;

public final class Regex {
    public final kotlin.text.Regex regex;

    public Regex(String pattern) {
        this.regex = new kotlin.text.Regex(pattern);
    }

    public final boolean containsMatchIn(CharSequence input) {
        return regex.containsMatchIn(input);
    }

    public final boolean a(CharSequence input) {
        return regex.containsMatchIn(input);
    }

    /** The whole input's match (matchEntire), or null. */
    public final kotlin.text.MatchResult match(CharSequence input) {
        return regex.matchEntire(input);
    }

    public static Sequence<kotlin.text.MatchResult> findAll(Regex pattern, CharSequence input) {
        return pattern.regex.findAll(input, 0);
    }
}
