package global.tar.greatsage.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A goal entry pairing an id with its label, blurb and icon.
 */
internal data class GoalCard(
    val id: String,
    val label: String,
    val blurb: String,
    val icon: ImageVector
)
