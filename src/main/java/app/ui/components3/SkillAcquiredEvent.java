/*
 * Event for a newly gained skill, holding its name, rarity and awarded XP, with value-based
 * equality and a readable toString.
 */
package app.ui.components3;

public final class SkillAcquiredEvent extends GameEvent {
    public final int xpAwarded;
    public final String rarity;
    public final String skillName;

    public SkillAcquiredEvent(String skillName, String rarity, int xpAwarded) {
        super();
        // Both strings are checked for null here, so hashCode can call hashCode on them without
        // null checks.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skillName, "skillName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rarity, "rarity");
        this.skillName = skillName;
        this.rarity = rarity;
        this.xpAwarded = xpAwarded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkillAcquiredEvent)) {
            return false;
        }
        SkillAcquiredEvent skillAcquiredEvent = (SkillAcquiredEvent) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.skillName, skillAcquiredEvent.skillName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rarity, skillAcquiredEvent.rarity)) {
            return false;
        }
        // All three fields must match; two events with the same skill and rarity but different XP
        // are not equal.
        return this.xpAwarded == skillAcquiredEvent.xpAwarded;
    }

    @Override
    public final int hashCode() {
        // The hash starts from skillName and rarity through q0.i_2.e and adds the hash of
        // xpAwarded last.
        return Integer.hashCode(this.xpAwarded) + q0.i_2.e(this.skillName.hashCode() * 31, 31, this.rarity);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SkillAcquired(skillName=");
        sb.append(this.skillName);
        sb.append(", rarity=");
        sb.append(this.rarity);
        sb.append(", xpAwarded=");
        return A4.c_2.o(sb, this.xpAwarded, ")");
    }
}
