@file:Suppress("unused")

package app.tls

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding as glancePadding

/** Padding helpers of the screens and widgets, the square around a circle, and SVG path data. */
object UiHelpersKt {

    @JvmStatic fun withPadding(modifier: Modifier, allDp: Float): Modifier = modifier.padding(allDp.dp)
    @JvmStatic fun withPadding(modifier: GlanceModifier, allDp: Float): GlanceModifier = modifier.glancePadding(allDp.dp)
    @JvmStatic fun withNavigationPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    /** A widget modifier padded by [allDp] on every side. */
    @JvmStatic fun paddingAll(allDp: Int): GlanceModifier = GlanceModifier.glancePadding(allDp.dp)
    @JvmStatic fun paddingOf(allDp: Int): GlanceModifier = GlanceModifier.glancePadding(allDp.dp)

    /** The square bounding a circle of [radius] around [center] (packed Offset). */
    @JvmStatic
    fun squareAround(center: Long, radius: Float): Rect =
        Rect(Offset(Float.fromBits((center ushr 32).toInt()), Float.fromBits((center and 0xFFFFFFFFL).toInt())), radius)

    /** The path described by SVG path data ("M0 0L10 10Z"). */
    @JvmStatic fun parseSvgPath(pathData: String): Path = PathParser().parsePathString(pathData).toPath()
}
