package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** Status marks (a finished lift, a chosen mode). */
object StatusIcons {
    val check: ImageVector = Icons.Filled.Check
}
