// Stands in for: kotlin.collections.CollectionsKt's maxOrNull (of Doubles) and last, which the compiled
// chart lambdas call as app.collections.CollectionSlicing on raw lists (where the stdlib's overloads
// would be ambiguous).
package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionSlicing {
    private CollectionSlicing() {
    }

    @SuppressWarnings("unchecked")
    public static Double maxOrNull(Iterable values) {
        return CollectionsKt.maxOrNull((Iterable<Double>) values);
    }

    @SuppressWarnings("unchecked")
    public static Object last(List values) {
        return CollectionsKt.last((List<Object>) values);
    }
}
