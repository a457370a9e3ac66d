/*
 * Immutable value that pairs a text with an integer depth. It gives value equality, a hash and a
 * readable toString over both fields.
 */
package app.ui.components3;

public final class ListItem {
    public final String text;
    public final int depth;

    public ListItem(String text, int depth) {
        // A null text throws here, which lets hashCode call text.hashCode() without a guard. depth
        // is not range-checked, so zero or negative values are kept as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.depth = depth;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListItem)) {
            return false;
        }
        ListItem listItem = (ListItem) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, listItem.text)) {
            return false;
        }
        return this.depth == listItem.depth;
    }

    public final int hashCode() {
        // A text with hash h and depth 2 gives 31*h + 2.
        return Integer.hashCode(this.depth) + (this.text.hashCode() * 31);
    }

    public final String toString() {
        return "ListItem(text=" + this.text + ", depth=" + this.depth + ")";
    }
}
