// Stands in for compose-ui's LayoutNode under the short name X0.E_2, as SortComparator kind 7 (the semantics sort,
// merged into the app) reads it: a node's z-index and place order, and C0, the library's comparator of layout nodes
// (by z-index, then by place order). Compose orders its own nodes; this is the shape the merged lambda reads.
package X0;

import java.util.Comparator;

public final class E_2 {
    public final float zIndex;
    public final int placeOrder;

    public E_2(float zIndex, int placeOrder) {
        this.zIndex = zIndex;
        this.placeOrder = placeOrder;
    }

    /** Lower z-index first; the same z-index in place order. */
    public static final Comparator<E_2> C0 = (a, b) ->
            a.zIndex == b.zIndex ? Integer.compare(a.placeOrder, b.placeOrder) : Float.compare(a.zIndex, b.zIndex);
}
