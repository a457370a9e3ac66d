/*
 * Builds 24 dp white vector icons from SVG path strings: ico sets up a builder for a given
 * viewport, st adds stroked paths and fl adds filled ones.
 */
package global.tar.greatsage.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp

/**
 * Stroke width in viewport units, so its drawn thickness depends on the viewport passed to ico.
 */
private const val SW2 = 1.7f
private val Ink2 = SolidColor(Color.White)

inline fun ico(
    w: Float, h: Float,
    block: ImageVector.Builder.() -> Unit,
): ImageVector = ImageVector.Builder(
    name = "Iconoir",
    defaultWidth = 24.dp, defaultHeight = 24.dp,
    viewportWidth = w, viewportHeight = h,
).apply(block).build()

/**
 * Parses the path string on each call and returns the builder for chaining.
 */
fun ImageVector.Builder.st(d: String): ImageVector.Builder = addPath(
    pathData = PathParser().parsePathString(d).toNodes(),
    stroke = Ink2,
    strokeLineWidth = SW2,
    strokeLineCap = StrokeCap.Butt,
    strokeLineJoin = StrokeJoin.Miter,
)

fun ImageVector.Builder.fl(d: String): ImageVector.Builder = addPath(
    pathData = PathParser().parsePathString(d).toNodes(),
    fill = Ink2,
)
