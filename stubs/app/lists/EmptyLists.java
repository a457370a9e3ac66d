// Stand-in for kotlin.collections.EmptyList under the name app.lists.EmptyLists (the other EmptyLists names of
// the files point here too): the empty, read-only list of j7.x_2; INSTANCE and EMPTY are the instance.
package app.lists;

import j7.x_2;

public final class EmptyLists extends x_2 {
    public static final EmptyLists INSTANCE = new EmptyLists();
    public static final EmptyLists EMPTY = INSTANCE;

    private EmptyLists() {
    }
}
