package music

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/** Shapes of the music sheets: the fully rounded pill of their buttons. */
object MusicShapes {
    val pill: Shape = RoundedCornerShape(percent = 50)
}
