/*
 * Event for a level gain holding the new level number, the skill name and the new rank, with
 * value-based equality and a readable toString.
 */
package app.ui.components3;

public final class LevelUpEvent extends GameEvent {
    public final int newLevel;
    public final String newRank;
    public final String skillName;

    /**
     * The constructor takes skillName before newRank, while the fields declare newRank first; both
     * strings may be null since nothing checks them.
     */
    public LevelUpEvent(int newLevel, String skillName, String newRank) {
        this.newLevel = newLevel;
        this.skillName = skillName;
        this.newRank = newRank;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LevelUpEvent)) {
            return false;
        }
        LevelUpEvent levelUpEvent = (LevelUpEvent) obj;
        if (this.newLevel != levelUpEvent.newLevel) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.skillName, levelUpEvent.skillName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.newRank, levelUpEvent.newRank)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash that uses 0 for a null string; e.g. newLevel 3 with both strings
        // null gives (3*31+0)*31+0 = 2883.
        int result = Integer.hashCode(this.newLevel) * 31;
        String str = this.skillName;
        int hashCode = (result + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.newRank;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LevelUp(newLevel=");
        sb.append(this.newLevel);
        sb.append(", skillName=");
        sb.append(this.skillName);
        sb.append(", newRank=");
        return Z.v0_2.n(sb, this.newRank, ")");
    }
}
