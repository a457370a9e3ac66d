// Stand-in for kotlin.collections.CollectionsKt (Iterables) under the short name j7.r_2:
// J0/collectionSizeOrDefault = collectionSizeOrDefault, K0 = flatten (the settings overview's tile groups, one list).
package j7;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class r_2 {
    private r_2() {
    }

    public static int J0(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static List K0(Iterable iterable) {
        return CollectionsKt.flatten(iterable);
    }
}
