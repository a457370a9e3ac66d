package app.ui.components3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.theme.SageShapes

/**
 * Used by the voice screen's bubbles and action chips, the activity header and the language dialog
 * cards: the shapes of those elements.
 */
object AppShapes {
    /** Cards and dialogs: the sage panel shape. */
    @JvmField val card: Shape = SageShapes.card

    /** A chat bubble: round corners, the one nearest the speaker tighter. */
    @JvmField val bubble: Shape = RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp, bottomEnd = 18.dp, bottomStart = 6.dp)

    /** A small pill chip. */
    @JvmField val chip: Shape = SageShapes.pill
}
