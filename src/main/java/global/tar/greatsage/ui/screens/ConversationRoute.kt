/*
 * Plain data holder. The generated equals, hashCode and copy cover all six fields, including icon.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class ConversationRoute(
    val id: String,
    val name: String,
    val icon: ImageVector,
    val description: String,
    val color: Color,
    val greeting: String
)
