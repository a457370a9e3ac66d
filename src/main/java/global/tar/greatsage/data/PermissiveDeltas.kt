/*
 * Three integer fields compared by value, since a data class provides equals and copy.
 */
package global.tar.greatsage.data

data class PermissiveDeltas(
    val fluencyScore: Int,
    val wpm: Int,
    val fillers: Int,
)
