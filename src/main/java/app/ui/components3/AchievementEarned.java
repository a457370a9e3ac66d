/*
 * Holds one earned-achievement event with its name, icon, XP bonus and optional card, and gives it
 * value semantics: two events are equal, hash alike and print alike exactly when all four fields
 * match. Every field is final, so an instance never changes after construction.
 */
package app.ui.components3;

import L0.L_2;
import app.dashboard.EvolutionAchievement;
import q0.i_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The SageStatus case for an earned achievement. card is optional. name and icon go through Intrinsics.checkNotNullParameter
 * before anything is stored.
 */
public final class AchievementEarned extends GameEvent {
    public final String name;
    public final String icon;
    public final int xpBonus;
    /**
     * The only field that may be null; equals, hashCode and toString each handle the null case.
     */
    public final EvolutionAchievement card;

    /**
     * xpBonus is stored as given with no range check, so zero or negative bonuses are kept.
     */
    public AchievementEarned(String name, String icon, int xpBonus, EvolutionAchievement card) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.name = name;
        this.icon = icon;
        this.xpBonus = xpBonus;
        this.card = card;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AchievementEarned)) {
            return false;
        }
        AchievementEarned achievementEarned = (AchievementEarned) obj;
        if (!Intrinsics.areEqual(this.name, achievementEarned.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, achievementEarned.icon)) {
            return false;
        }
        // xpBonus is an int and is compared with ==. The other three fields go through Intrinsics.areEqual.
        if (this.xpBonus != achievementEarned.xpBonus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.card, achievementEarned.card)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The name hash is multiplied by 31, then icon and xpBonus are folded in through i_2.e and
        // L_2.e with 31 passed each time; keep this order in step with equals when adding a field.
        int hash = L_2.e(this.xpBonus, i_2.e(this.name.hashCode() * 31, 31, this.icon), 31);
        EvolutionAchievement evolutionAchievement = this.card;
        // A missing card adds 0, so a null card and a card whose hash is 0 hash alike; equals
        // still tells them apart.
        return hash + (evolutionAchievement == null ? 0 : evolutionAchievement.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AchievementEarned(name=");
        builder.append(this.name);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", xpBonus=");
        builder.append(this.xpBonus);
        builder.append(", card=");
        // A null card prints as card=null.
        builder.append(this.card);
        builder.append(")");
        return builder.toString();
    }
}
