package keys;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.Grouping;

/**
 * The groupingBy { it } of a list, handed to eachCount: every element is its own key, so the counts
 * tell how often each value occurs (SageViewModel3 finds the most frequent trigger type with it).
 * kind is the index the caller passes for its grouping.
 */
public final class KeyCounter implements Grouping {
    public final int kind;
    public final List source;

    public KeyCounter(int kind, List source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator sourceIterator() {
        return source.iterator();
    }

    @Override
    public Object keyOf(Object element) {
        return element;
    }
}
