package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.ui.graphics.vector.ImageVector

/** Lost from the first commit; written from its caller (the meetings screen's start button). */
object SageIcons {
    /** The microphone of the record buttons. */
    val mic: ImageVector get() = Icons.Filled.Mic
}
