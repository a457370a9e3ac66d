package global.tar.greatsage.ui.components

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A single menu option: icon, label and click action.
 */
data class FabOption(
    val icon: ImageVector,
    val label: String,
    val onClick: () -> Unit,
)
