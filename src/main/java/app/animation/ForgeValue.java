/*
 * A modal value that holds one non-null stat string and equals another ForgeValue exactly when the
 * strings are equal; toString renders it as Forge(stat=…).
 */
package app.animation;

import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class ForgeValue implements ActiveModal {
    public final String stat;

    public ForgeValue(String stat) {
        // Rejecting null here keeps hashCode from dereferencing a null stat.
        Intrinsics.checkNotNullParameter(stat, "stat");
        this.stat = stat;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ForgeValue)) {
            return false;
        }
        return Intrinsics.areEqual(this.stat, ((ForgeValue) other).stat);
    }

    @Override
    public final int hashCode() {
        return this.stat.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.finish(new StringBuilder("Forge(stat="), this.stat, ")");
    }
}
