// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault under the name
// app.collections.CollectionMappers (the other CollectionMappers names of the files point here too):
// collectionSizeOrDefault, sizeOrDefault and sizeOr are the same function.
package app.collections;

import kotlin.collections.CollectionsKt;

public final class CollectionMappers {
    private CollectionMappers() {
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int sizeOr(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
