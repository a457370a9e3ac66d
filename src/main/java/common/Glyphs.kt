package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/** Small line glyphs of the chat bar and the settings rows: add (new chat), a warning and a row's chevron. */
@Suppress("DEPRECATION")
object Glyphs {
    val add: ImageVector = Icons.Filled.Add
    val warning: ImageVector = Icons.Filled.Warning
    val chevronRight: ImageVector = Icons.Filled.KeyboardArrowRight
}
