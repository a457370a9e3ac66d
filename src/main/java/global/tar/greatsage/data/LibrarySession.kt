/*
 * Records one session for a slug, with an optional quest id and target versus qualified page
 * counts.
 */
package global.tar.greatsage.data

data class LibrarySession(
    val id: Long,
    val slug: String,
    val questId: Long?,
    val pagesTarget: Int,
    val pagesQualified: Int,
    val startedAt: String
)
