package F7;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

/** Stands in for kotlin.text.Charsets under its short name F7.a_2: a is UTF-8, b is US-ASCII. */
public final class a_2 {
    public static final Charset a = Charsets.UTF_8;
    public static final Charset b = Charsets.US_ASCII;

    private a_2() {
    }
}
