package z7;

import androidx.compose.ui.unit.IntOffsetKt;
import kotlin.collections.CollectionsKt;

/**
 * Library helpers the files reach under the short name z7.a_2 (kotlin.collections.CollectionsKt,
 * androidx.compose.ui.unit.IntOffsetKt): G0 = throwIndexOverflow, F0 = throwCountOverflow, j =
 * IntOffset(x, y) packed as a long.
 */
public final class a_2 {
    private a_2() {
    }

    public static void G0() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void F0() {
        CollectionsKt.throwCountOverflow();
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    public static long j(int x, int y) {
        return IntOffsetKt.IntOffset(x, y);
    }
}
