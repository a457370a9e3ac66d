// Stand-in for an R8-merged holder under the short name g8.k: foundation's Modifier.border (BorderKt,
// width as Dp float, colour as its raw long or a Brush) and Glance's Text and Spacer composables
// (androidx.glance.text.TextKt, androidx.glance.layout.SpacerKt) with their compiled parameter order,
// so the Java call (..., Composer, changed[, defaults]) lines up. A null modifier or style stands for
// the library's own default.
@file:JvmName("k")
@file:Suppress("unused")

package g8

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Spacer
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import compat.compose.color

/** Modifier.border(width, color, shape). */
fun S(modifier: Modifier, widthDp: Float, color: Long, shape: Shape): Modifier =
    modifier.border(Dp(widthDp), color(color), shape)

/** Modifier.border(width, brush, shape). */
fun T(modifier: Modifier, widthDp: Float, brush: Brush, shape: Shape): Modifier =
    modifier.border(Dp(widthDp), brush, shape)

/** Glance Text(text, modifier, style, maxLines). */
@Composable
fun Q(text: String, modifier: GlanceModifier? = null, style: TextStyle? = null, maxLines: Int = Int.MAX_VALUE) {
    if (style == null) {
        Text(text, modifier ?: GlanceModifier, maxLines = maxLines)
    } else {
        Text(text, modifier ?: GlanceModifier, style, maxLines)
    }
}

/** Glance Spacer(modifier). */
@Composable
fun P(modifier: GlanceModifier) {
    Spacer(modifier)
}
