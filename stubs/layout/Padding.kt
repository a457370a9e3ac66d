// Stands in for Glance's padding modifier (androidx.glance.layout.padding(start, top, end, bottom), an
// internal PaddingModifier Java cannot make) under the name layout.Padding: the widgets write
// `new Padding(start, top, end, bottom)` with boxed Dp sides and hand it on as a GlanceModifier. The
// sides are taken as Any (a constructor of Dp parameters gets a marker Java cannot pass).
package layout

import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding

class Padding(start: Any?, top: Any?, end: Any?, bottom: Any?) : GlanceModifier by GlanceModifier.padding(
    start = (start as Dp?) ?: Dp(0f),
    top = (top as Dp?) ?: Dp(0f),
    end = (end as Dp?) ?: Dp(0f),
    bottom = (bottom as Dp?) ?: Dp(0f),
)
