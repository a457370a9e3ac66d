package permissive

import androidx.compose.ui.graphics.Color

/** The colours a permissive-session debrief is drawn in; [panel] fills the "next time" tip. */
class DebriefColors(val panel: Color)
