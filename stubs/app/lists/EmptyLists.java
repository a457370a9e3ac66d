// Stand-in for kotlin.collections.EmptyList under the name app.lists.EmptyLists (the other EmptyLists names of
// the files point here too): EMPTY and INSTANCE are the empty list.
package app.lists;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EmptyLists {
    public static final List EMPTY = CollectionsKt.emptyList();
    public static final List INSTANCE = EMPTY;

    private EmptyLists() {
    }
}
