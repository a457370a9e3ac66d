package global.tar.greatsage.ui.utils

/**
 * Icon lookups for skills and rarities; both currently yield an empty string
 */
object SkillIcons {

    /**
     * The argument is never read, so every skill gets the same value.
     */
    fun getIconForSkill(skillName: String): String {
        return ""
    }

    fun getRarityIcon(rarity: String): String {
        return ""
    }
}
