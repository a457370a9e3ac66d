// Stands in for kotlin.collections.IndexingIterator: the elements of [source], each as an IndexedItem
// (kotlin.collections.IndexedValue) with its index from 0. The callers read [source] to test for more.
package app.sequence;

import app.iterables.IndexedItem;
import java.util.Iterator;

@SuppressWarnings("rawtypes")
public final class IndexedIterator implements Iterator {
    public final Iterator source;
    private int index;

    public IndexedIterator(Iterator source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        int current = index++;
        if (current < 0) {
            throw new ArithmeticException("Index overflow has happened.");
        }
        return new IndexedItem(current, source.next());
    }
}
