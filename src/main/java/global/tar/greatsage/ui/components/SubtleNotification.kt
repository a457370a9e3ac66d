package global.tar.greatsage.ui.components

import androidx.compose.ui.graphics.Color

/** Small toast message; [id] identifies it for dismissal. */
data class SubtleNotification(
    val text: String,
    val color: Color,
    val id: Long = System.currentTimeMillis(),
)
