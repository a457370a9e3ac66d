/*
 * Holds one message's text and a flag for whether the user wrote it.
 */
package global.tar.greatsage.ui.viewmodel

data class RouteMessage(
    val content: String,
    val isUser: Boolean,
)
