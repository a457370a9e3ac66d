// Stands in for Glance's padding modifier (androidx.glance.layout.padding(start, top, end, bottom), an
// internal PaddingModifier Java cannot make) under the name layout.Padding: the widgets write
// `new Padding(start, top, end, bottom)` with boxed Dp sides and hand it on as a GlanceModifier.
package layout

import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding

class Padding(start: Dp?, top: Dp?, end: Dp?, bottom: Dp?) : GlanceModifier by GlanceModifier.padding(
    start = start ?: Dp(0f),
    top = top ?: Dp(0f),
    end = end ?: Dp(0f),
    bottom = bottom ?: Dp(0f),
)
