// Stands in for compose-ui's SemanticsNode under the short name e1.p_2, as SortComparator kinds 7 and 8 (the semantics
// sort, merged into the app) read it: c, the node's layout node, and g, its id.
package e1;

public final class p_2 {
    public final X0.E_2 c;
    public final int g;

    public p_2(X0.E_2 c, int g) {
        this.c = c;
        this.g = g;
    }
}
