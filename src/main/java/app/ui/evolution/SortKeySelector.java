package app.ui.evolution;

import app.dashboard.EvolutionAchievement;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Used by SkillsKt and the sibling key lambdas of the other sheets: one sort key of the lists,
 * picked by $id. For skills (Arsenal): 0 unearned last, 2 the rarity rank (4 for a rarity outside
 * the table), 3 the highest progress first. For cards (AllCards, after unlocked and rarity): 1 the
 * card name.
 */
public final class SortKeySelector implements Function1 {
    public final int $id;

    public SortKeySelector(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0: {
                Skill skill = (Skill) obj;
                Intrinsics.checkNotNullParameter(skill, "it");
                return Boolean.valueOf(!skill.earned);
            }
            case 1: {
                EvolutionAchievement card = (EvolutionAchievement) obj;
                Intrinsics.checkNotNullParameter(card, "it");
                return card.name;
            }
            case 2: {
                Skill skill = (Skill) obj;
                Intrinsics.checkNotNullParameter(skill, "it");
                Object rank = ((Map) SkillsKt.rarityRanks).get(skill.rarity);
                return rank == null ? Integer.valueOf(4) : rank;
            }
            default: {
                Skill skill = (Skill) obj;
                Intrinsics.checkNotNullParameter(skill, "it");
                return Integer.valueOf(-skill.progress);
            }
        }
    }
}
