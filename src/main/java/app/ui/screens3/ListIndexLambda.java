/*
 * Per-index function over a captured list. Every branch unboxes the Number argument, reads that
 * element and returns null, and all five branches do the same work. An index outside the list
 * throws IndexOutOfBoundsException from get.
 */
package app.ui.screens3;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ListIndexLambda extends Lambda implements Function1 {

    public final int variant;

    public final List items;

    public ListIndexLambda(List list, int variant) {
        // Arity 1 matches the single invoke argument.
        super(1);
        this.variant = variant;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                int position = ((Number) obj).intValue();
                this.items.get(position);
                return null;
            case 1:
                int i = ((Number) obj).intValue();
                this.items.get(i);
                return null;
            case 2:
                int i2 = ((Number) obj).intValue();
                this.items.get(i2);
                return null;
            case 3:
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            default:
                int itemIndex = ((Number) obj).intValue();
                this.items.get(itemIndex);
                return null;
        }
    }
}
