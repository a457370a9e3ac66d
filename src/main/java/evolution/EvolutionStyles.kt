package evolution

import app.ui.evolution.Skill
import app.ui.evolution.TreeSkill
import compose.canvas.Color2

/**
 * Used by the evolution unlock shelf (ScreenLambda4): the colour of XP figures and a tree skill seen as a skill
 * card.
 */
object EvolutionStyles {
    /** XP figures ("+40 XP"): the app's accent. */
    @JvmField val xpColor: Long = Color2.accent

    /**
     * [card] as a skill: its id as the name, its name as the shown name, what it does as the description, its
     * tree as the core, its tier as the progress and its paths as the skill's shape; earned once a tier is
     * reached, common rarity.
     */
    @JvmStatic
    fun toSkill(card: TreeSkill): Skill = Skill(
        card.id, card.name, null, null, null, card.does, card.tree, "common", card.tier > 0, card.tier,
        null, null, null, null, card.paths,
    )
}
