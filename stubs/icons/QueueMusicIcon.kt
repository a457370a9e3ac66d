// Stands in for the private backing field of material-icons-extended's Icons.Rounded.QueueMusic
// (`_queueMusic` in androidx.compose.material.icons.rounded.QueueMusicKt): the compiled music room
// reads it, builds the icon's path when it is still null and stores the icon here.
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object QueueMusicIcon {
    @JvmField
    var cached: ImageVector? = null
}
