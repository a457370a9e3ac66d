package app.meetings

import app.island.IslandColors
import androidx.compose.ui.graphics.Color

/**
 * The meeting island's colour, in the colour slot of its ListItemSpec: the island accent (the
 * colour of its speaker ring and overflow count), a Color as the island surface (RingDrawer) reads
 * the glow colour. Used by MeetingIsland.updateMeetingState.
 */
object MeetingIslandStyle : () -> Any? {
    override fun invoke(): Any? = Color(IslandColors.accent.toULong())
}
