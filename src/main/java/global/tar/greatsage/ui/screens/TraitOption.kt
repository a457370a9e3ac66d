/*
 * Bundles a trait's name, display label, icon and color into one value.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class TraitOption(
    val name: String,
    val label: String,
    val icon: ImageVector,
    val color: Color,
)
