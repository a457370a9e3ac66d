package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoStories
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.Timer
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Used by the permissive hub: the icon of each mission kind (debate, pitch, story, teach,
 * interview, open talk) and of the start button.
 */
@Suppress("DEPRECATION")
object Icons2 {
    val DEBATE: ImageVector get() = Icons.Filled.Forum
    val TIMER: ImageVector get() = Icons.Filled.Timer
    val STORY: ImageVector get() = Icons.Filled.AutoStories
    val TEACH: ImageVector get() = Icons.Filled.School
    val PERSON: ImageVector get() = Icons.Filled.Person
    val CHAT: ImageVector get() = Icons.Filled.Chat
    val MIC: ImageVector get() = Icons.Filled.Mic
}
