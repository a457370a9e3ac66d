/*
 * Holds a fixed list of eight skill categories, each starting at 0 with its theme colour, and maps
 * a number to a rarity tier name.
 */
package app.dashboard;


import java.util.List;
import kotlin.collections.ArraysKt;

public abstract class SkillCategories {
    /**
     * Every entry has value 0 and an empty last string, and each colour is looked up once, when
     * the class is loaded.
     */
    public static final List categories = ArraysKt.asList(new EvolutionTrait[]{new EvolutionTrait("discipline", "DISCIPLINE", 0, app.theme.SkillCategories.getSkillColor("discipline"), ""), new EvolutionTrait("physical", "PHYSICAL", 0, app.theme.SkillCategories.getSkillColor("physical"), ""), new EvolutionTrait("intellectual", "INTELLECTUAL", 0, app.theme.SkillCategories.getSkillColor("intellectual"), ""), new EvolutionTrait("coding", "CODING", 0, app.theme.SkillCategories.getSkillColor("coding"), ""), new EvolutionTrait("speaking", "SPEAKING", 0, app.theme.SkillCategories.getSkillColor("speaking"), ""), new EvolutionTrait("people", "PEOPLE", 0, app.theme.SkillCategories.getSkillColor("people"), ""), new EvolutionTrait("languages", "LANGUAGES", 0, app.theme.SkillCategories.getSkillColor("languages"), ""), new EvolutionTrait("financial", "FINANCIAL", 0, app.theme.SkillCategories.getSkillColor("financial"), "")});

    public static final String rarityTier(int value) {
        // Thresholds are checked from the top down, so 500 or more is legendary, 300 is epic, 150
        // is rare, and 99 or any negative value is common.
        return value >= 500 ? "legendary" : value >= 300 ? "epic" : value >= 100 ? "rare" : "common";
    }
}
