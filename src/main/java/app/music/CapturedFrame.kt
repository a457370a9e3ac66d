package app.music

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Lost from the first commit; written from its callers. The music room's fixed composable pieces:
 * [icon] is the small camera the "video" chip of a song with a video shows before its label.
 */
object CapturedFrame {
    @JvmField
    val icon: @Composable () -> Unit = {
        Icon(Icons.Filled.Videocam, contentDescription = null, modifier = Modifier.size(12.dp), tint = Color(0xFFE8E6E1))
    }
}
