/*
 * Immutable mission record; only last is nullable, and no field has a default.
 */
package global.tar.greatsage.data

data class PermissiveMission(
    val key: String,
    val title: String,
    val line: String,
    val suggested: Boolean,
    val last: String?
)
