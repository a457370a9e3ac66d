/*
 * Holds an update's id, text, kind and creation time as strings.
 */
package global.tar.greatsage.ui.viewmodel

data class UserUpdateEntry(
    val id: String,
    val text: String,
    val kind: String,
    val createdAt: String,
)
