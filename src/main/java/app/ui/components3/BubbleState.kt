package app.ui.components3

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape
import global.tar.greatsage.ui.components.Ck

/**
 * Used by the settings' update section (UpdateSectionUi, global.tar.greatsage.ui.components.UpdateSection beside the
 * cockpit tokens [Ck]): the shapes it clips to.
 */
object BubbleState {
    /** The section's action button (CHECK / UPDATE / INSTALL): a control inside a panel. */
    @JvmField val buttonShape: Shape = Ck.tight

    /** The 3 dp download bar, its track and its fill: fully rounded ends, like a switch track. */
    @JvmField val barShape: Shape = Ck.pill

    /** The 3 dp dot before each release note. */
    @JvmField val dotShape: Shape = CircleShape
}
