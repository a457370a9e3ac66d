// Stands in for a material icon under the invented name app.icons.MenuIcons: the playlist page's
// "More" button, the Rounded MoreVert icon.
@file:Suppress("unused")

package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

object MenuIcons {
    @JvmStatic val moreIcon: ImageVector get() = Icons.Rounded.MoreVert
}
