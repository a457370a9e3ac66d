/*
 * Holds an item with a title, a due string and a done flag, and builds equality, hashing and text
 * from all three fields.
 */
package app.scene3;

import app.anim.Easing;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class SnowItem {
    public final String title;
    public final String due;
    public final boolean done;

    public SnowItem(String str, String str2, boolean z) {
        this.title = str;
        this.due = str2;
        this.done = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SnowItem)) {
            return false;
        }
        SnowItem snowItem = (SnowItem) other;
        // Intrinsics.areEqual compares the strings with null handled, so two items with null due
        // values are equal when the other fields match.
        return Intrinsics.areEqual(this.title, snowItem.title) && Intrinsics.areEqual(this.due, snowItem.due) && this.done == snowItem.done;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.done) + Easing.combineHash(this.title.hashCode() * 31, 31, this.due);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SnowItem(title=");
        sb.append(this.title);
        sb.append(", due=");
        sb.append(this.due);
        sb.append(", done=");
        // Strings.appendFlag receives the builder, the done flag and the closing text that finish
        // the string.
        return Strings.appendFlag(sb, this.done, ")");
    }
}
