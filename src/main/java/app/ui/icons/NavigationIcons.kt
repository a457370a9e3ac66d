package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** Navigation marks (the chevron at the end of a card that opens something). */
object NavigationIcons {
    val chevron: ImageVector = Icons.Filled.KeyboardArrowRight
}
