// Stand-in for kotlin.text.Regex under the short name F7.n_2 (the R8 names of its members):
// the constructor compiles the pattern, f = replace(input, replacement), c = findAll(input) from
// the start. Each call is handed on to a real kotlin.text.Regex.
package F7;

import kotlin.sequences.Sequence;
import kotlin.text.Regex;

public final class n_2 {
    public final Regex regex;

    public n_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    public final String f(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }

    public static Sequence c(n_2 pattern, CharSequence input) {
        return pattern.regex.findAll(input, 0);
    }
}
