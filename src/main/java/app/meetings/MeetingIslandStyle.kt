package app.meetings

import app.island.IslandColors
import compose.canvas.Color2

/**
 * The meeting island's colour, in the colour slot of its ListItemSpec: the island accent (the
 * colour of its speaker ring and overflow count), boxed as the islands' colour providers return
 * it (WalkDefaultColor, LongValueProvider). Lost from the first commit; written from its caller
 * (MeetingIsland.updateMeetingState).
 */
object MeetingIslandStyle : () -> Any? {
    override fun invoke(): Any? = Color2(IslandColors.accent)
}
