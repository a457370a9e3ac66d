/*
 * Lists every kind of overlay event, each carrying the data that event needs; because the class is
 * sealed, a `when` over it can be exhaustive.
 */
package global.tar.greatsage.ui.components

sealed class SageOverlayEvent {
    data class SkillAcquired(val skillName: String, val rarity: String, val xpAwarded: Int = 0) : SageOverlayEvent()
    data class TraitUp(val traitName: String, val newValue: Int) : SageOverlayEvent()
    data class Analyzing(val message: String = "ANALYZING") : SageOverlayEvent()
    /**
     * Success carries no data, so one shared instance serves every use.
     */
    object Success : SageOverlayEvent()
    data class Error(val message: String = "ERROR") : SageOverlayEvent()
    /**
     * A level-up can be raised with only the new level.
     */
    data class LevelUp(val newLevel: Int, val skillName: String? = null, val newRank: String? = null) : SageOverlayEvent()
    data class AchievementEarned(val name: String, val icon: String, val xpBonus: Int) : SageOverlayEvent()
}
