package drawing

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Intrinsics

/**
 * Used by the loading bar and ring drawers, the meter and the dashed line, the island's shape drawers: small helpers of Canvas draw
 * lambdas, the size of the draw scope and linear blends. Sizes come back packed as a long (width in the high, height in the low 32
 * bits).
 */
object Lerp {
    private fun pack(width: Float, height: Float): Long {
        val size = Size(width, height)
        return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** The height of the Canvas draw scope, after the receiver check of the Canvas lambda. */
    @JvmStatic
    fun toDrawScopePx(scope: DrawScope, name: String): Float {
        Intrinsics.checkNotNullParameter(scope, name)
        return scope.size.height
    }

    /** The width of the Canvas draw scope, after the receiver check of the Canvas lambda. */
    @JvmStatic
    fun canvasWidth(scope: DrawScope, name: String): Float {
        Intrinsics.checkNotNullParameter(scope, name)
        return scope.size.width
    }

    /** A size [width] wide and as high as the draw scope (the filled part of a bar). */
    @JvmStatic
    fun getCenter(scope: DrawScope, width: Float): Long = pack(width, scope.size.height)

    /** A size [width] wide and as high as the draw scope. */
    @JvmStatic
    fun sizeWithWidth(scope: DrawScope, width: Float): Long = pack(width, scope.size.height)

    /** A size [width] wide and as high as the draw scope (the last bar, drawn from the top edge). */
    @JvmStatic
    fun endOf(scope: DrawScope, width: Float): Long = pack(width, scope.size.height)

    /** [scale] times the value [fraction] of the way from [start] to [stop]. */
    @JvmStatic
    fun getThroughPixels(fraction: Float, start: Float, stop: Float, scale: Float): Float =
        (start + (stop - start) * fraction) * scale

    /** [base] moved up by [t] x [extent] x [factor] (the streak's centre line rising along it). */
    @JvmStatic
    fun blend(t: Float, extent: Float, factor: Float, base: Float): Float = base - t * extent * factor

    /** The smaller side of the Canvas draw scope, after the receiver check of the Canvas lambda. */
    @JvmStatic
    fun minDimension(scope: DrawScope, name: String): Float {
        Intrinsics.checkNotNullParameter(scope, name)
        return scope.size.minDimension
    }

    /** a * b * c + d (a tick's alpha from its weight: weight x 0.5 x weight over a floor). */
    @JvmStatic
    fun mix(a: Float, b: Float, c: Float, d: Float): Float = a * b * c + d

    // The same helpers under the names the gauge, the ring drawer, the leaf and the side bars use
    // (their files name this class app.drawing.Lerp or motion.Lerp).

    /** A size [width] wide and as high as the draw scope (the gauge's fill). */
    @JvmStatic
    fun offsetAt(scope: DrawScope, width: Float): Long = pack(width, scope.size.height)

    /** A size [width] wide and as high as the draw scope (a full-height side bar). */
    @JvmStatic
    fun barSize(scope: DrawScope, width: Float): Long = pack(width, scope.size.height)

    /** The smaller side of the Canvas draw scope, after the receiver check of the Canvas lambda. */
    @JvmStatic
    fun minSideOf(scope: DrawScope, name: String): Float = minDimension(scope, name)

    /** a * b * c + d (a leaf's x: its side x the width x a share, from the centre). */
    @JvmStatic
    fun shifted(a: Float, b: Float, c: Float, d: Float): Float = mix(a, b, c, d)

    /** ([index] x [step] + [start]) x [scale]: ring [index]'s radius, each ring [step] of [scale] further out. */
    @JvmStatic
    fun interpolate(index: Int, step: Float, start: Float, scale: Float): Float = (index * step + start) * scale
}
