/*
 * Immutable record of three required Long values: paint, deep and ink.
 */
package global.tar.greatsage.data

data class LibraryHouse(val paint: Long, val deep: Long, val ink: Long)
