// Stand-in for an R8-merged holder under the short name g8.c_2: Glance's size modifiers
// (androidx.glance.layout.SizeModifiersKt, Dp as float) and LinearProgressIndicator
// (androidx.glance.appwidget.LinearProgressIndicatorKt), a RoundRect over a size (compose-ui-geometry), and
// c = compose-ui-unit's Constraints(...) with its default mask.
@file:JvmName("c_2")
@file:Suppress("unused")

package g8

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.LinearProgressIndicator
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.unit.ColorProvider

/** GlanceModifier.height(dp). */
fun T(modifier: GlanceModifier, heightDp: Float): GlanceModifier = modifier.height(Dp(heightDp))

/** GlanceModifier.width(dp), on the empty modifier. */
fun d0(widthDp: Float): GlanceModifier = GlanceModifier.width(Dp(widthDp))

/** GlanceModifier.size(dp), on the empty modifier. */
fun a0(sizeDp: Float): GlanceModifier = GlanceModifier.size(Dp(sizeDp))

/** A RoundRect covering a size (its raw long) from the origin, every corner of the given radius. */
fun j(size: Long, radius: Float): RoundRect =
    RoundRect(Rect(Offset.Zero, compat.compose.size(size)), CornerRadius(radius, radius))

/** Glance LinearProgressIndicator(progress, modifier, color, backgroundColor). */
@Composable
fun f(progress: Float, modifier: GlanceModifier, color: ColorProvider, backgroundColor: ColorProvider) {
    LinearProgressIndicator(progress, modifier, color, backgroundColor)
}

/**
 * Constraints(minWidth, maxWidth, minHeight, maxHeight) with Kotlin's defaults, as the island's bar
 * layout (app.island.BarLayoutPolicy) calls it: the shrunk form drops minHeight (always its default, 0)
 * and keeps the mask's bit positions (bit 0 minWidth, bit 1 maxWidth, bit 2 minHeight, bit 3
 * maxHeight: a set bit takes the default, 0 for a minimum, Infinity for a maximum). Returns the packed
 * constraints.
 */
fun c(minWidth: Int, maxWidth: Int, maxHeight: Int, mask: Int): Long =
    androidx.compose.ui.unit.Constraints(
        minWidth = if (mask and 1 != 0) 0 else minWidth,
        maxWidth = if (mask and 2 != 0) androidx.compose.ui.unit.Constraints.Infinity else maxWidth,
        minHeight = 0,
        maxHeight = if (mask and 8 != 0) androidx.compose.ui.unit.Constraints.Infinity else maxHeight,
    ).let { s1.a_2.unbox(it) }
