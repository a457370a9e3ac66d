// Stand-in for kotlin.collections.EmptyList under the short name j7.x_2: the field Q is the empty list.
package j7;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class x_2 {
    public static final List Q = CollectionsKt.emptyList();

    private x_2() {
    }
}
