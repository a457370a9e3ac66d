/*
 * Value holder for a list's items and whether it is ordered, compared by both fields. The flag is
 * checked first, then the items with ArrayList.equals, which compares the elements in order, so
 * the same items in a different order are not equal.
 */
package app.ui.components3;

import java.util.ArrayList;

public final class ListBlock extends MarkdownBlock {
    public final boolean ordered;
    public final ArrayList items;

    public ListBlock(ArrayList items, boolean ordered) {
        this.ordered = ordered;
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListBlock)) {
            return false;
        }
        ListBlock listBlock = (ListBlock) other;
        if (this.ordered != listBlock.ordered) {
            return false;
        }
        return this.items.equals(listBlock.items);
    }

    @Override
    public final int hashCode() {
        return (Boolean.hashCode(this.ordered) * 31) + this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "ListBlock(ordered=" + this.ordered + ", items=" + this.items + ")";
    }
}
