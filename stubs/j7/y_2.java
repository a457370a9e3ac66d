// Stand-in for kotlin.collections.EmptySet under the short name j7.y_2: the field Q is the empty set.
package j7;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class y_2 {
    public static final Set Q = SetsKt.emptySet();

    private y_2() {
    }
}
