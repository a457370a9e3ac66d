/*
 * One entry of the progress skills list, with a float level.
 */
package global.tar.greatsage.ui.viewmodel

data class JapaneseSkillLevel(
    val key: String,
    val name: String,
    val level: Float
)
