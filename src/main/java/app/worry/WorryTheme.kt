package app.worry

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Used by the worry session's Done button: the worry room's button look, the room's light primary
 * tone (KugiriScreenKt.primaryColor, 0xFFF4F4F2) under black text, with the 16% rounded corners of
 * the room's panels.
 */
object WorryTheme {
    val accent: Color = Color(0xFFF4F4F2)
    val buttonShape: Shape = RoundedCornerShape(16)
}
