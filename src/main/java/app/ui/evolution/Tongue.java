/*
 * Holds one language entry, a key, display name, native name, a ladder list and an on flag, with
 * value equality, hashing and a readable string over all five fields.
 */
package app.ui.evolution;

import java.util.List;

import app.easing.Easing;
import app.anim.Lerp;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class Tongue {
    public final String key;
    public final String name;
    public final String nativeName;
    public final List ladder;
    public final boolean on;

    /**
     * Parameter order differs from field order: on comes before ladder.
     */
    public Tongue(String key, String name, String nativeName, boolean on, List ladder) {
        this.key = key;
        this.name = name;
        this.nativeName = nativeName;
        this.ladder = ladder;
        this.on = on;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tongue)) {
            return false;
        }
        Tongue tongue = (Tongue) obj;
        if (!Intrinsics.areEqual(this.key, tongue.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, tongue.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nativeName, tongue.nativeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ladder, tongue.ladder)) {
            return false;
        }
        if (this.on != tongue.on) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds key, name, nativeName and ladder with factor 31 and adds the flag last; key is
        // dereferenced directly, so it must not be null, and equal objects hash alike since equals
        // uses the same fields.
        return Boolean.hashCode(this.on) + Lerp.hashList(this.ladder, Easing.mixHash(Easing.mixHash(this.key.hashCode() * 31, 31, this.name), 31, this.nativeName), 31);
    }

    @Override
    public final String toString() {
        // The native name is printed under the label native.
        return Strings.endWithBoolean(new StringBuilder("Tongue(key=").append(this.key).append(", name=").append(this.name)
                .append(", native=").append(this.nativeName).append(", ladder=").append(this.ladder).append(", on="), this.on, ")");
    }
}
