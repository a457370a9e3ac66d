/*
 * Holds reading progress for one slug, with zero page counts and a null completion time by
 * default.
 */
package global.tar.greatsage.data

data class LibraryProgress(
    val slug: String,
    val lastPage: Int = 0,
    val pagesDone: Int = 0,
    val completedAt: String? = null
)
