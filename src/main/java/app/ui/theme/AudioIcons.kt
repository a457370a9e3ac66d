package app.ui.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.ui.graphics.vector.ImageVector

/** Used by the Japanese quiz's "hear it" button. */
object AudioIcons {
    /** Play the sound of a text. */
    val Speaker: ImageVector get() = Icons.AutoMirrored.Filled.VolumeUp
}
