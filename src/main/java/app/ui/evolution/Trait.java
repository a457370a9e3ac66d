/*
 * Holds one trait reading: key, label, realm, integer value, rank, evidence and standard texts, a
 * locked flag and a note for the locked case. equals, hashCode and toString all cover the same
 * nine fields, so traits with matching fields act as one in sets and maps.
 */
package app.ui.evolution;

import app.easing.Easing;
import app.text.Oscillator;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class Trait {
    public final String key;
    public final String label;
    public final String realm;
    public final int value;
    public final String rank;
    public final String evidence;
    public final String standard;
    public final boolean locked;
    public final String lockedNote;

    /**
     * Arguments arrive in a different order from the fields: value first, and lockedNote before
     * locked.
     */
    public Trait(int value, String key, String label, String realm, String rank, String evidence, String standard, String lockedNote, boolean locked) {
        this.key = key;
        this.label = label;
        this.realm = realm;
        this.value = value;
        this.rank = rank;
        this.evidence = evidence;
        this.standard = standard;
        this.locked = locked;
        this.lockedNote = lockedNote;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Trait)) {
            return false;
        }
        Trait trait = (Trait) obj;
        // Fields are compared one by one, returning false at the first difference;
        // Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.key, trait.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, trait.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.realm, trait.realm)) {
            return false;
        }
        if (this.value != trait.value) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rank, trait.rank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.evidence, trait.evidence)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.standard, trait.standard)) {
            return false;
        }
        if (this.locked != trait.locked) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lockedNote, trait.lockedNote)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds key, label, realm, value, rank, evidence, standard and locked with factor 31; key
        // is dereferenced directly and must not be null.
        int partial = Oscillator.hashBoolean(Easing.mixHash(Easing.mixHash(Easing.mixHash(Oscillator.hashInt(this.value, Easing.mixHash(Easing.mixHash(this.key.hashCode() * 31, 31, this.label), 31, this.realm), 31), 31, this.rank), 31, this.evidence), 31, this.standard), 31, this.locked);
        String note = this.lockedNote;
        // lockedNote is the one field null-checked here, contributing 0 when absent, and is added
        // without a further multiply.
        return partial + (note == null ? 0 : note.hashCode());
    }

    @Override
    public final String toString() {
        return Strings.endWithString(new StringBuilder("Trait(key=").append(this.key).append(", label=").append(this.label)
                .append(", realm=").append(this.realm).append(", value=").append(this.value).append(", rank=")
                .append(this.rank).append(", evidence=").append(this.evidence).append(", standard=")
                .append(this.standard).append(", locked=").append(this.locked).append(", lockedNote="), this.lockedNote, ")");
    }
}
