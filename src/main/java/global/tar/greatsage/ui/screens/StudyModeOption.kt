/*
 * Bundles an id, name, icon, description, color and greeting into one value whose fields cannot be
 * reassigned.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class StudyModeOption(
    val id: String,
    val name: String,
    val icon: ImageVector,
    val description: String,
    val color: Color,
    val greeting: String
)
