/*
 * Immutable page record with a required body and a title that defaults to null.
 */
package global.tar.greatsage.data

data class LibraryPage(val title: String? = null, val body: String)
