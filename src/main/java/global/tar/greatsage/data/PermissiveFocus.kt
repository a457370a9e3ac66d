/*
 * Every field defaults to an empty string, so PermissiveFocus() builds a blank placeholder.
 */
package global.tar.greatsage.data

data class PermissiveFocus(
    val key: String = "",
    val label: String = "",
    val tip: String = "",
    val why: String = "",
)
