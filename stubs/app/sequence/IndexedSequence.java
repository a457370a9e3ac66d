// Stands in for kotlin.collections.IndexingIterable (what Iterable.withIndex() returns; internal in the
// stdlib, and the compiled callers build it themselves): iterates the iterator the factory makes, each
// element with its index. The second constructor argument is the compiled lambda class's kind and is not used.
package app.sequence;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class IndexedSequence implements Iterable {
    public final Function0 iteratorFactory;

    public IndexedSequence(Function0 iteratorFactory, int kind) {
        this.iteratorFactory = iteratorFactory;
    }

    @Override
    public Iterator iterator() {
        return new IndexedIterator((Iterator) iteratorFactory.invoke());
    }
}
