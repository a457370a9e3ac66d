/*
 * Carries one touched entry's stat, xp amount, mark and penalty flag.
 */
package global.tar.greatsage.data

data class Touched(
    val id: Long,
    val title: String,
    val stat: String,
    val xp: Int,
    val after: Int?,
    val mark: String,
    val penalty: Boolean,
    val unit: String = "xp",
)
