package app.ui.theme

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import global.tar.greatsage.ui.components.Ck

/**
 * The shape tokens of the sage screens: cards, pills, the icon tile and its badge, and the edge
 * width drawn around them. They are the panel geometry of [Ck] under the names these screens use.
 */
object SageShapes {
    /** Cards and sheets (the panel radius). */
    @JvmField val card: Shape = Ck.panel

    /** Fully rounded ends. */
    @JvmField val pill: Shape = Ck.pill

    /** The small tile behind an icon. */
    @JvmField val iconShape: Shape = Ck.tight

    /** A badge clipped over a tile. */
    @JvmField val badgeShape: Shape = Ck.tight

    /** The faint edge around cards and pills. */
    val borderWidth: Dp = Ck.hair
}
