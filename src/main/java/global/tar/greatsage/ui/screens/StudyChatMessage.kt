/*
 * Holds one chat message as a role label and its text.
 */
package global.tar.greatsage.ui.screens

data class StudyChatMessage(
    val role: String,
    val text: String
)
