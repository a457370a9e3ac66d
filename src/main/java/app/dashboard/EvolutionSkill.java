/*
 * Immutable value describing one skill: its name, display name, description, rarity, a list of
 * tags and an optional acquisition time. The constructor rejects null for every parameter except
 * acquiredAt. equals, hashCode and toString all cover the same six fields, and tags are compared
 * by the list's own equality.
 */
package app.dashboard;

import app.motion.Easing;
import app.math.Lerp;
import app.text2.Strings;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * An evolution skill with its rarity, tags and acquisition time.
 */
public final class EvolutionSkill {

    public final String name;
    public final String displayName;
    public final String description;
    public final String rarity;
    /**
     * The list reference is stored as given, so mutating that list after construction changes what
     * equals and hashCode return for this skill.
     */
    public final List tags;
    public final String acquiredAt;

    /**
     * acquiredAt is accepted as null here, and hashCode treats a null acquiredAt as a hash
     * of zero.
     */
    public EvolutionSkill(String name, String displayName, String description, String rarity, List tags, String acquiredAt) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(rarity, "rarity");
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.name = name;
        this.displayName = displayName;
        this.description = description;
        this.rarity = rarity;
        this.tags = tags;
        this.acquiredAt = acquiredAt;
    }

    /**
     * Early-exit comparison: identity, then type, then each field null-safely in declaration
     * order.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EvolutionSkill)) {
            return false;
        }
        EvolutionSkill evolutionSkill = (EvolutionSkill) other;
        if (!Intrinsics.areEqual(this.name, evolutionSkill.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, evolutionSkill.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, evolutionSkill.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rarity, evolutionSkill.rarity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, evolutionSkill.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acquiredAt, evolutionSkill.acquiredAt)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds name, displayName, description and rarity with factor 31, mixes in the tags list,
        // and finally adds acquiredAt's hash, or 0 when it is null.
        return (this.acquiredAt == null ? 0 : this.acquiredAt.hashCode()) + Lerp.mixList(this.tags, Easing.mixHash(Easing.mixHash(Easing.mixHash(this.name.hashCode() * 31, 31, this.displayName), 31, this.description), 31, this.rarity), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EvolutionSkill(name=");
        sb.append(this.name);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", rarity=");
        sb.append(this.rarity);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", acquiredAt=");
        return Strings.appendTail(sb, this.acquiredAt, ")");
    }
}
