// Stands in for androidx.compose.foundation.layout's Modifier extensions under the invented name
// androidx.compose.foundation.layout.LayoutModifiers: padding(start, top, end, bottom) in its default-mask form (Dp as its float; mask bit i set means the
// default 0), handed on to the compat.compose.PaddingKt facade.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object LayoutModifiers {
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        compat.compose.p(modifier, start, top, end, bottom, mask)
}
