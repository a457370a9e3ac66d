// Stands in for the draw calls of androidx.compose.ui.graphics.drawscope.DrawScope under the invented
// name app.drawing.DrawScope (app.drawscope.DrawScope is pointed here, and type uses of these names are
// pointed at the real DrawScope). The compiled callers use the shortened
// "$default" form: receiver first, Color/Offset/Size/CornerRadius as packed longs, StrokeCap/BlendMode
// as ints, and a mask whose bit i set means "parameter i of the real function takes its default".
// Every call hands on to the real DrawScope function.
package app.drawing

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.DrawScope as RealDrawScope

object DrawScope {
    private fun isDefault(mask: Int, index: Int): Boolean = mask and (1 shl index) != 0

    private fun first(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
    private fun second(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

    private fun color(packed: Long): Color = Color(packed.toULong())
    private fun offset(packed: Long): Offset = Offset(first(packed), second(packed))
    private fun size(packed: Long): Size = Size(first(packed), second(packed))
    private fun cornerRadius(packed: Long): CornerRadius = CornerRadius(first(packed), second(packed))

    // StrokeCap and BlendMode are int value classes whose constructors Kotlin code outside Compose cannot
    // call; their own box-impl turns the int the Java passes back into the value
    private fun strokeCap(value: Int): StrokeCap =
        StrokeCap::class.java.getMethod("box-impl", Int::class.javaPrimitiveType).invoke(null, value) as StrokeCap

    private fun blendMode(value: Int): BlendMode =
        BlendMode::class.java.getMethod("box-impl", Int::class.javaPrimitiveType).invoke(null, value) as BlendMode

    private fun RealDrawScope.sizeFrom(topLeft: Offset): Size = Size(size.width - topLeft.x, size.height - topLeft.y)

    // drawLine(color, start, end, strokeWidth, cap, pathEffect, alpha, colorFilter, blendMode)
    @JvmStatic
    fun drawLine(scope: RealDrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, blendMode: Int, mask: Int) {
        scope.drawLine(
            color = color(color),
            start = offset(start),
            end = offset(end),
            strokeWidth = if (isDefault(mask, 3)) Stroke.HairlineWidth else strokeWidth,
            cap = if (isDefault(mask, 4)) Stroke.DefaultCap else strokeCap(cap),
            pathEffect = if (isDefault(mask, 5)) null else pathEffect,
            blendMode = if (isDefault(mask, 8)) RealDrawScope.DefaultBlendMode else blendMode(blendMode),
        )
    }

    @JvmStatic
    @JvmName("drawLine\$default")
    fun drawLineDefault(scope: RealDrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, blendMode: Int, mask: Int) =
        drawLine(scope, color, start, end, strokeWidth, cap, pathEffect, blendMode, mask)

    @JvmStatic
    fun p0(scope: RealDrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, blendMode: Int, mask: Int) =
        drawLine(scope, color, start, end, strokeWidth, cap, pathEffect, blendMode, mask)

    // drawCircle(color | brush, radius, center, alpha, style, colorFilter, blendMode)
    @JvmStatic
    fun drawCircle(scope: RealDrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, blendMode: Int, mask: Int) {
        scope.drawCircle(
            color = color(color),
            radius = if (isDefault(mask, 1)) scope.size.minDimension / 2.0f else radius,
            center = if (isDefault(mask, 2)) scope.center else offset(center),
            style = if (isDefault(mask, 4)) Fill else style!!,
            blendMode = if (isDefault(mask, 6)) RealDrawScope.DefaultBlendMode else blendMode(blendMode),
        )
    }

    @JvmStatic
    @JvmName("drawCircle\$default")
    fun drawCircleDefault(scope: RealDrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, blendMode: Int, mask: Int) =
        drawCircle(scope, color, radius, center, style, blendMode, mask)

    @JvmStatic
    fun drawBrushCircle(scope: RealDrawScope, brush: Brush, radius: Float, center: Long, style: DrawStyle?, blendMode: Int, mask: Int) {
        scope.drawCircle(
            brush = brush,
            radius = if (isDefault(mask, 1)) scope.size.minDimension / 2.0f else radius,
            center = if (isDefault(mask, 2)) scope.center else offset(center),
            style = if (isDefault(mask, 4)) Fill else style!!,
            blendMode = if (isDefault(mask, 6)) RealDrawScope.DefaultBlendMode else blendMode(blendMode),
        )
    }

    // drawArc(color, startAngle, sweepAngle, useCenter, topLeft, size, alpha, style, colorFilter, blendMode)
    @JvmStatic
    fun drawArc(scope: RealDrawScope, color: Long, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Long, size: Long, style: DrawStyle?, mask: Int) {
        val origin = if (isDefault(mask, 4)) Offset.Zero else offset(topLeft)
        scope.drawArc(
            color = color(color),
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = useCenter,
            topLeft = origin,
            size = if (isDefault(mask, 5)) scope.sizeFrom(origin) else size(size),
            style = if (isDefault(mask, 7)) Fill else style!!,
        )
    }

    @JvmStatic
    @JvmName("drawArc\$default")
    fun drawArcDefault(scope: RealDrawScope, color: Long, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Long, size: Long, style: DrawStyle?, mask: Int) =
        drawArc(scope, color, startAngle, sweepAngle, useCenter, topLeft, size, style, mask)

    @JvmStatic
    fun J0(scope: RealDrawScope, color: Long, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Long, size: Long, style: DrawStyle?, mask: Int) =
        drawArc(scope, color, startAngle, sweepAngle, useCenter, topLeft, size, style, mask)

    // drawRect(color, topLeft, size, alpha, style, colorFilter, blendMode)
    @JvmStatic
    fun drawRect(scope: RealDrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
        val origin = if (isDefault(mask, 1)) Offset.Zero else offset(topLeft)
        scope.drawRect(
            color = color(color),
            topLeft = origin,
            size = if (isDefault(mask, 2)) scope.sizeFrom(origin) else size(size),
            alpha = if (isDefault(mask, 3)) 1.0f else alpha,
            style = if (isDefault(mask, 4)) Fill else style!!,
        )
    }

    // drawRect(brush, topLeft, size, alpha, style, colorFilter, blendMode)
    @JvmStatic
    fun drawRect(scope: RealDrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, blendMode: Int, mask: Int) {
        val origin = if (isDefault(mask, 1)) Offset.Zero else offset(topLeft)
        scope.drawRect(
            brush = brush,
            topLeft = origin,
            size = if (isDefault(mask, 2)) scope.sizeFrom(origin) else size(size),
            alpha = if (isDefault(mask, 3)) 1.0f else alpha,
            style = if (isDefault(mask, 4)) Fill else style!!,
            blendMode = if (isDefault(mask, 6)) RealDrawScope.DefaultBlendMode else blendMode(blendMode),
        )
    }

    // drawRoundRect(color, topLeft, size, cornerRadius, style, alpha, colorFilter, blendMode)
    @JvmStatic
    fun drawRoundRect(scope: RealDrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
        val origin = if (isDefault(mask, 1)) Offset.Zero else offset(topLeft)
        scope.drawRoundRect(
            color = color(color),
            topLeft = origin,
            size = if (isDefault(mask, 2)) scope.sizeFrom(origin) else size(size),
            cornerRadius = if (isDefault(mask, 3)) CornerRadius.Zero else cornerRadius(cornerRadius),
            style = if (isDefault(mask, 4)) Fill else style!!,
        )
    }

    @JvmStatic
    @JvmName("drawRoundRect\$default")
    fun drawRoundRectDefault(scope: RealDrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) =
        drawRoundRect(scope, color, topLeft, size, cornerRadius, style, mask)

    @JvmStatic
    fun drawShape(scope: RealDrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) =
        drawRoundRect(scope, color, topLeft, size, cornerRadius, style, mask)

    // drawRoundRect(brush, topLeft, size, cornerRadius, alpha, style, colorFilter, blendMode)
    @JvmStatic
    fun drawRoundRect(scope: RealDrawScope, brush: Brush, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
        val origin = if (isDefault(mask, 1)) Offset.Zero else offset(topLeft)
        scope.drawRoundRect(
            brush = brush,
            topLeft = origin,
            size = if (isDefault(mask, 2)) scope.sizeFrom(origin) else size(size),
            cornerRadius = if (isDefault(mask, 3)) CornerRadius.Zero else cornerRadius(cornerRadius),
            style = if (isDefault(mask, 5)) Fill else style!!,
        )
    }

    // drawPath(path, color, alpha, style, colorFilter, blendMode)
    @JvmStatic
    fun drawPath(scope: RealDrawScope, path: Path, color: Long, alpha: Float, style: DrawStyle?, mask: Int) {
        scope.drawPath(
            path = path,
            color = color(color),
            alpha = if (isDefault(mask, 2)) 1.0f else alpha,
            style = if (isDefault(mask, 3)) Fill else style!!,
        )
    }

    @JvmStatic
    fun H(scope: RealDrawScope, path: Path, color: Long, alpha: Float, style: DrawStyle?, mask: Int) =
        drawPath(scope, path, color, alpha, style, mask)

    // drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, style, colorFilter, blendMode,
    // filterQuality): IntOffset/IntSize packed as longs (x or width in the high half); the compiled
    // callers pass no style or blend mode, so those keep their defaults
    @JvmStatic
    fun drawImage(scope: RealDrawScope, image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long, alpha: Float, colorFilter: ColorFilter?, filterQuality: Int, mask: Int) {
        val source = if (isDefault(mask, 2)) IntSize(image.width, image.height) else intSize(srcSize)
        scope.drawImage(
            image = image,
            srcOffset = if (isDefault(mask, 1)) IntOffset.Zero else intOffset(srcOffset),
            srcSize = source,
            dstOffset = if (isDefault(mask, 3)) IntOffset.Zero else intOffset(dstOffset),
            dstSize = if (isDefault(mask, 4)) source else intSize(dstSize),
            alpha = if (isDefault(mask, 5)) 1.0f else alpha,
            colorFilter = if (isDefault(mask, 7)) null else colorFilter,
            filterQuality = if (isDefault(mask, 9)) FilterQuality.Low else when (filterQuality) {
                0 -> FilterQuality.None
                2 -> FilterQuality.Medium
                3 -> FilterQuality.High
                else -> FilterQuality.Low
            },
        )
    }

    private fun intOffset(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
    private fun intSize(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())
}
