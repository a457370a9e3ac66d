/*
 * Holds one skill in a tree: id, tree, name, description text, unit, numeric value and tier, the
 * list of tiers, an optional next value, an optional locked text and a list of paths. It provides
 * value equality, hashing and a readable string over all eleven fields, so equal skills hash
 * alike.
 */
package app.ui.evolution;

import java.util.List;

import app.easing.Easing;
import app.anim.Lerp;
import app.text.Oscillator;
import kotlin.jvm.internal.Intrinsics;

public final class TreeSkill {
    public final String id;
    public final String tree;
    public final String name;
    public final String does;
    public final String unit;
    public final double value;
    public final int tier;
    public final List tiers;
    /**
     * May be null; hashCode counts a null as 0.
     */
    public final Double next;
    /**
     * A text, not a flag; may be null, counting as 0 in hashCode.
     */
    public final String locked;
    public final List paths;

    public TreeSkill(String id, String tree, String name, String does, String unit, double value, int tier, List tiers, Double next, String locked, List paths) {
        this.id = id;
        this.tree = tree;
        this.name = name;
        this.does = does;
        this.unit = unit;
        this.value = value;
        this.tier = tier;
        this.tiers = tiers;
        this.next = next;
        this.locked = locked;
        this.paths = paths;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TreeSkill)) {
            return false;
        }
        TreeSkill treeSkill = (TreeSkill) obj;
        if (!Intrinsics.areEqual(this.id, treeSkill.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tree, treeSkill.tree)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, treeSkill.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.does, treeSkill.does)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, treeSkill.unit)) {
            return false;
        }
        // Double.compare is used instead of ==, so NaN matches NaN while 0.0 and -0.0 count as
        // different.
        if (Double.compare(this.value, treeSkill.value) != 0) {
            return false;
        }
        if (this.tier != treeSkill.tier) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tiers, treeSkill.tiers)) {
            return false;
        }
        // next is compared through a separate helper rather than areEqual.
        if (!app.collections.Intrinsics.b(this.next, treeSkill.next)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locked, treeSkill.locked)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paths, treeSkill.paths)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the five text fields with factor 31 starting from id, which is dereferenced
        // directly and must not be null.
        int textHash = Easing.mixHash(Easing.mixHash(Easing.mixHash(Easing.mixHash(this.id.hashCode() * 31, 31, this.tree), 31, this.name), 31, this.does), 31, this.unit);
        int valueHash = Lerp.hashDouble(this.value, textHash, 31);
        int tierHash = Oscillator.hashInt(this.tier, valueHash, 31);
        int tiersHash = Lerp.hashList(this.tiers, tierHash, 31);
        Double nextValue = this.next;
        // next and locked contribute 0 when null; paths is dereferenced at the end and must not be
        // null.
        int hashCode = (tiersHash + (nextValue == null ? 0 : nextValue.hashCode())) * 31;
        String lockedNote = this.locked;
        return this.paths.hashCode() + ((hashCode + (lockedNote != null ? lockedNote.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // paths goes last, appended by the helper together with the closing parenthesis.
        return Lerp.endWith(new StringBuilder("TreeSkill(id=").append(this.id).append(", tree=").append(this.tree)
                .append(", name=").append(this.name).append(", does=").append(this.does).append(", unit=")
                .append(this.unit).append(", value=").append(this.value).append(", tier=").append(this.tier)
                .append(", tiers=").append(this.tiers).append(", next=").append(this.next).append(", locked=")
                .append(this.locked).append(", paths="), this.paths, ")");
    }
}
