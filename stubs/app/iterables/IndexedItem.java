// Stands in for kotlin.collections.IndexedValue as the compiled callers read it: the fields index and value.
package app.iterables;

public final class IndexedItem {
    public final int index;
    public final Object value;

    public IndexedItem(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
