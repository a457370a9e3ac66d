// Stand-in for kotlin.collections.CollectionsKt (Iterables) under the short name j7.r_2:
// J0/collectionSizeOrDefault = collectionSizeOrDefault.
package j7;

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
}
