/*
 * Holds one unlock record, an id, name, tier, xp amount and an at text, with value equality,
 * hashing and a readable string over all five fields.
 */
package app.ui.evolution;

import app.easing.Easing;
import app.text.Oscillator;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class Unlock {
    public final String id;
    public final int tier;
    public final String name;
    public final int xp;
    public final String at;

    /**
     * Argument order differs from field order: the strings id, name and at come before tier and
     * xp.
     */
    public Unlock(String id, String name, String at, int tier, int xp) {
        this.id = id;
        this.tier = tier;
        this.name = name;
        this.xp = xp;
        this.at = at;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Unlock)) {
            return false;
        }
        Unlock unlock = (Unlock) obj;
        if (!Intrinsics.areEqual(this.id, unlock.id)) {
            return false;
        }
        if (this.tier != unlock.tier) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, unlock.name)) {
            return false;
        }
        if (this.xp != unlock.xp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.at, unlock.at)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, tier, name and xp with factor 31, then adds the hash of at; both id and at are
        // dereferenced and must not be null.
        return this.at.hashCode() + Oscillator.hashInt(this.xp, Easing.mixHash(Oscillator.hashInt(this.tier, this.id.hashCode() * 31, 31), 31, this.name), 31);
    }

    @Override
    public final String toString() {
        return Strings.endWithString(new StringBuilder("Unlock(id=").append(this.id).append(", tier=").append(this.tier)
                .append(", name=").append(this.name).append(", xp=").append(this.xp).append(", at="), this.at, ")");
    }
}
