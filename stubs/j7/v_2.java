// Stand-in for kotlin.collections.CollectionsKt (MutableCollections) under the short name j7.v_2:
// O0 = addAll (elements first, then the destination), Q0 = convertToListIfNotCollection,
// W0 = removeAll(predicate), Y0 = random.
package j7;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

public final class v_2 {
    private v_2() {
    }

    public static boolean O0(Iterable elements, Collection destination) {
        return CollectionsKt.addAll(destination, elements);
    }

    public static Collection Q0(Iterable iterable) {
        return CollectionsKt.convertToListIfNotCollection(iterable);
    }

    public static boolean W0(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }

    public static Object Y0(Collection collection) {
        return CollectionsKt.random(collection, Random.Default);
    }
}
