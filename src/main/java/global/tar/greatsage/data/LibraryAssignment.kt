/*
 * Immutable record of a slug, quest id, page target and kind, all four required.
 */
package global.tar.greatsage.data

data class LibraryAssignment(val slug: String, val questId: Long, val pagesTarget: Int, val kind: String)
