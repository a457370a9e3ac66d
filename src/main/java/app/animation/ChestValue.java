/*
 * A modal value that wraps one non-null ChestState and takes its equality, hash and text from that
 * state, so two instances that hold equal chests compare equal.
 */
package app.animation;

import global.tar.greatsage.data.ChestState;
import kotlin.jvm.internal.Intrinsics;


public final class ChestValue implements ActiveModal {
    public final ChestState chest;

    public ChestValue(ChestState chest) {
        // Rejecting null here lets hashCode and toString use the field without further checks.
        Intrinsics.checkNotNullParameter(chest, "chest");
        this.chest = chest;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChestValue)) {
            return false;
        }
        return Intrinsics.areEqual(this.chest, ((ChestValue) other).chest);
    }

    @Override
    public final int hashCode() {
        return this.chest.hashCode();
    }

    @Override
    public final String toString() {
        return "Chest(chest=" + this.chest + ")";
    }
}
