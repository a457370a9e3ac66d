// Stands in for the material icons the compiled callers read under the invented name app.icons.IconSet
// (the quest clock's block screen: closeIcon() is its close button's icon, Icons.Filled.Close).
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object IconSet {
    @JvmStatic fun closeIcon(): ImageVector = Icons.Filled.Close
}
