/*
 * Describes one changed path with its status plus addition and deletion counts.
 */
package global.tar.greatsage.data.code

data class CodeChange(
    val path: String,
    val additions: Int,
    val deletions: Int,
    val status: String,
)
