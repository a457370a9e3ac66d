// Stand-in for the static draw calls of androidx.compose.ui.graphics.drawscope.DrawScope (its $default forms) under the short name I0.d_2.
@file:Suppress("unused", "ClassName")

package I0

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Stand-in holder of DrawScope's draw calls in their compiled "$default" form: the values come
 * packed (Color, Offset, Size, CornerRadius as long) and the trailing int is the Kotlin default
 * mask, bit i set when parameter i of the DrawScope call is left at its default.
 */
object d_2 {

    private fun isDefault(mask: Int, index: Int): Boolean = mask and (1 shl index) != 0
    private fun color(value: Long): Color = Color(value.toULong())
    private fun offset(value: Long): Offset = Offset(Float.fromBits((value ushr 32).toInt()), Float.fromBits((value and 0xFFFFFFFFL).toInt()))
    private fun size(value: Long): Size = Size(Float.fromBits((value ushr 32).toInt()), Float.fromBits((value and 0xFFFFFFFFL).toInt()))
    private fun corner(value: Long): CornerRadius = CornerRadius(Float.fromBits((value ushr 32).toInt()), Float.fromBits((value and 0xFFFFFFFFL).toInt()))
    /** BlendMode by its value (Clear = 0 ... Luminosity = 28). */
    private val blendModes = listOf(
        BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
        BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
        BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
        BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
        BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
    )

    /** StrokeCap by its value (Butt = 0, Round = 1, Square = 2). */
    private val strokeCaps = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)

    private fun blend(value: Int, mask: Int, index: Int): BlendMode = if (isDefault(mask, index)) DrawScope.DefaultBlendMode else blendModes[value]
    private fun style(value: DrawStyle?, mask: Int, index: Int): DrawStyle = if (isDefault(mask, index) || value == null) Fill else value
    private fun DrawScope.topLeftOr(value: Long, mask: Int, index: Int): Offset = if (isDefault(mask, index)) Offset.Zero else offset(value)
    private fun DrawScope.sizeOr(value: Long, topLeft: Offset, mask: Int, index: Int): Size =
        if (isDefault(mask, index)) Size(size.width - topLeft.x, size.height - topLeft.y) else size(value)

    /** drawCircle(color, radius, center, style, blendMode). */
    @JvmStatic
    fun t(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, blendMode: Int, mask: Int) = with(scope) {
        drawCircle(
            color = color(color),
            radius = if (isDefault(mask, 1)) size.minDimension / 2f else radius,
            center = if (isDefault(mask, 2)) this.center else offset(center),
            style = style(style, mask, 4),
            blendMode = blend(blendMode, mask, 6),
        )
    }

    /** drawCircle(brush, radius, center, style, blendMode). */
    @JvmStatic
    fun q(scope: DrawScope, brush: Brush, radius: Float, center: Long, style: DrawStyle?, blendMode: Int, mask: Int) = with(scope) {
        drawCircle(
            brush = brush,
            radius = if (isDefault(mask, 1)) size.minDimension / 2f else radius,
            center = if (isDefault(mask, 2)) this.center else offset(center),
            style = style(style, mask, 4),
            blendMode = blend(blendMode, mask, 6),
        )
    }

    /** drawLine(color, start, end, strokeWidth, cap, pathEffect, blendMode). */
    @JvmStatic
    fun p0(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, blendMode: Int, mask: Int) =
        scope.drawLine(
            color = color(color),
            start = offset(start),
            end = offset(end),
            strokeWidth = if (isDefault(mask, 3)) 0f else strokeWidth,
            cap = if (isDefault(mask, 4)) StrokeCap.Butt else strokeCaps[cap],
            pathEffect = if (isDefault(mask, 5)) null else pathEffect,
            blendMode = blend(blendMode, mask, 8),
        )

    /** drawLine(brush, start, end, strokeWidth, cap, alpha). */
    @JvmStatic
    fun m(scope: DrawScope, brush: Brush, start: Long, end: Long, strokeWidth: Float, cap: Int, alpha: Float, mask: Int) =
        scope.drawLine(
            brush = brush,
            start = offset(start),
            end = offset(end),
            strokeWidth = if (isDefault(mask, 3)) 0f else strokeWidth,
            cap = if (isDefault(mask, 4)) StrokeCap.Butt else strokeCaps[cap],
            alpha = if (isDefault(mask, 6)) 1f else alpha,
        )

    /** drawRoundRect(color, topLeft, size, cornerRadius, style). */
    @JvmStatic
    fun G0(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) = with(scope) {
        val origin = topLeftOr(topLeft, mask, 1)
        drawRoundRect(
            color = color(color),
            topLeft = origin,
            size = sizeOr(size, origin, mask, 2),
            cornerRadius = if (isDefault(mask, 3)) CornerRadius.Zero else corner(cornerRadius),
            style = style(style, mask, 4),
        )
    }

    /** drawRoundRect(brush, topLeft, size, cornerRadius, style). */
    @JvmStatic
    fun P(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) = with(scope) {
        val origin = topLeftOr(topLeft, mask, 1)
        drawRoundRect(
            brush = brush,
            topLeft = origin,
            size = sizeOr(size, origin, mask, 2),
            cornerRadius = if (isDefault(mask, 3)) CornerRadius.Zero else corner(cornerRadius),
            style = style(style, mask, 5),
        )
    }

    /** drawRect(color, topLeft, size, alpha, style). */
    @JvmStatic
    fun O(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) = with(scope) {
        val origin = topLeftOr(topLeft, mask, 1)
        drawRect(
            color = color(color),
            topLeft = origin,
            size = sizeOr(size, origin, mask, 2),
            alpha = if (isDefault(mask, 3)) 1f else alpha,
            style = style(style, mask, 4),
        )
    }

    /** drawRect(brush, topLeft, size, alpha, style, blendMode). */
    @JvmStatic
    fun v0(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, blendMode: Int, mask: Int) = with(scope) {
        val origin = topLeftOr(topLeft, mask, 1)
        drawRect(
            brush = brush,
            topLeft = origin,
            size = sizeOr(size, origin, mask, 2),
            alpha = if (isDefault(mask, 3)) 1f else alpha,
            style = style(style, mask, 4),
            blendMode = blend(blendMode, mask, 6),
        )
    }

    /** drawOval(color, topLeft, size, style). */
    @JvmStatic
    fun L(scope: DrawScope, color: Long, topLeft: Long, size: Long, style: DrawStyle?, mask: Int) = with(scope) {
        val origin = topLeftOr(topLeft, mask, 1)
        drawOval(color = color(color), topLeft = origin, size = sizeOr(size, origin, mask, 2), style = style(style, mask, 4))
    }

    /** drawPoints(points, PointMode.Points, color, strokeWidth), the points as the Java boxes them (Offsets), the rest the library's defaults. */
    @JvmStatic
    fun b0(scope: DrawScope, points: List<*>, color: Long, strokeWidth: Float) =
        scope.drawPoints(points.map { it as Offset }, androidx.compose.ui.graphics.PointMode.Points, color(color), strokeWidth)

    /** drawPath(path, color, alpha, style). */
    @JvmStatic
    fun H(scope: DrawScope, path: Path, color: Long, alpha: Float, style: DrawStyle?, mask: Int) =
        scope.drawPath(path = path, color = color(color), alpha = if (isDefault(mask, 2)) 1f else alpha, style = style(style, mask, 3))

    /** drawPath(path, brush, alpha, style). */
    @JvmStatic
    fun y0(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
        scope.drawPath(path = path, brush = brush, alpha = if (isDefault(mask, 2)) 1f else alpha, style = style(style, mask, 3))

    /** drawArc(color, startAngle, sweepAngle, useCenter, topLeft, size, style). */
    @JvmStatic
    fun J0(scope: DrawScope, color: Long, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Long, size: Long, style: DrawStyle?, mask: Int) =
        with(scope) {
            val origin = topLeftOr(topLeft, mask, 4)
            drawArc(color(color), startAngle, sweepAngle, useCenter, origin, sizeOr(size, origin, mask, 5), style = style(style, mask, 7))
        }

    /** drawArc(brush, startAngle, sweepAngle, useCenter, topLeft, size, style). */
    @JvmStatic
    fun K0(scope: DrawScope, brush: Brush, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Long, size: Long, style: DrawStyle?, mask: Int) =
        with(scope) {
            val origin = topLeftOr(topLeft, mask, 4)
            drawArc(brush, startAngle, sweepAngle, useCenter, origin, sizeOr(size, origin, mask, 5), style = style(style, mask, 7))
        }
    private fun intOffset(value: Long): IntOffset = IntOffset((value shr 32).toInt(), value.toInt())
    private fun intSize(value: Long): IntSize = IntSize((value shr 32).toInt(), value.toInt())

    /** FilterQuality by its value (None = 0, Low = 1, Medium = 2, High = 3). */
    private val filterQualities = listOf(FilterQuality.None, FilterQuality.Low, FilterQuality.Medium, FilterQuality.High)

    /**
     * drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, colorFilter, filterQuality), IntOffset /
     * IntSize packed as long; the mask indexes DrawScope.drawImage's parameters (style 6 and blendMode 8 stay
     * at their defaults).
     */
    @JvmStatic
    fun i0(
        scope: DrawScope, image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long, alpha: Float,
        colorFilter: ColorFilter?, filterQuality: Int, mask: Int,
    ) = with(scope) {
        val src = if (isDefault(mask, 1)) IntOffset.Zero else intOffset(srcOffset)
        val srcExtent = if (isDefault(mask, 2)) IntSize(image.width, image.height) else intSize(srcSize)
        drawImage(
            image = image,
            srcOffset = src,
            srcSize = srcExtent,
            dstOffset = if (isDefault(mask, 3)) src else intOffset(dstOffset),
            dstSize = if (isDefault(mask, 4)) srcExtent else intSize(dstSize),
            alpha = if (isDefault(mask, 5)) 1.0f else alpha,
            colorFilter = if (isDefault(mask, 7)) null else colorFilter,
            filterQuality = if (isDefault(mask, 9)) DrawScope.DefaultFilterQuality else filterQualities[filterQuality],
        )
    }
}
