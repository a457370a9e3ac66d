// Stand-in for okio.Okio under the short name m8.b_2: c = buffer(source).
package m8;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public final class b_2 {
    private b_2() {
    }

    public static BufferedSource c(Source source) {
        return Okio.buffer(source);
    }
}
