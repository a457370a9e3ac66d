/*
 * Holds one notice's quest, XP, rank and achievement values in a data class whose properties are
 * all read-only.
 */
package global.tar.greatsage.data

import kotlin.Pair as XpNote

/**
 * Only the first seven parameters are required; each xpNotes entry is a kotlin.Pair, imported as
 * XpNote, of a string and a boolean.
 */
data class SystemNotice(
    val questTitle: String,
    val xpGained: Int,
    val ovrFrom: Int,
    val ovrTo: Int,
    val rankFrom: String,
    val rankTo: String,
    val rankUp: Boolean,
    val achievements: List<UnlockedAchievement> = emptyList(),
    val questTitleJa: String = "",
    val achievementsJa: List<String> = emptyList(),
    val quest: SystemQuest? = null,
    val xpNotes: List<XpNote<String, Boolean>> = emptyList(),
    val lifted: List<String> = emptyList(),
    val gains: List<String> = emptyList(),
)
