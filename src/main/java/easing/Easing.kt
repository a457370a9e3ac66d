@file:Suppress("unused")

package easing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import app.text2.Strings

/**
 * Helpers of the scenes and screens held under this name: data-class hash steps, the node set-up
 * and close steps of the inline layouts, remember slots, count labels and linear easing maps.
 */
object Easing {
    /**
     * The point at [x] on the bottom edge of the draw area, packed as Offset packs it (ShapeDrawLambda kind 20: the
     * foot its line rises from).
     */
    @JvmStatic fun centerOffset(scope: androidx.compose.ui.graphics.drawscope.DrawScope, x: Float): Long =
        (x.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xFFFFFFFFL)


    @JvmStatic fun <T, P, L> beginRowNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun concat(value: Int, suffix: String): String = "$value$suffix"
    @JvmStatic fun concat(value: Any?, suffix: String): String = "$value$suffix"
    /** (t * scale + start) * extent. */
    @JvmStatic fun ease(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    /** Where tile [index] of a grid of [cell]-wide cells starting at [origin] begins, inset by [inset]. */
    @JvmStatic fun cellStart(index: Int, cell: Double, origin: Double, inset: Double): Double = index * cell + origin + inset
    // hashString: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    // hashWith: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun hashWith(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashWith(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashWith(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashWith(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashWith(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashWith(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    /** (t * scale + start) * extent. */
    @JvmStatic fun lerpScaled(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    // mixString: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    /** a * b + c + d: one row of an affine transform. */
    @JvmStatic fun mulAdd(a: Double, b: Double, c: Double, d: Double): Double = a * b + c + d
    /** a * b + c + d: a point moved by a scaled step and two offsets. */
    @JvmStatic fun offset(a: Double, b: Double, c: Double, d: Double): Double = a * b + c + d
    /** a * b * c * d. */
    @JvmStatic fun product(a: Double, b: Double, c: Double, d: Double): Double = a * b * c * d
    /** (t * scale + start) * extent. */
    @JvmStatic fun phase(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    /** (t * scale + start) * extent. */
    @JvmStatic fun pulse(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    @JvmStatic fun <T, P, L> setUpNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    /** (t * scale + start) * extent. */
    @JvmStatic fun smoothMix(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    /** Closes the open replace group, opens group [key] and reads its first remembered slot. */
    @JvmStatic fun startReplaceGroupRemembered(composer: Composer, key: Int): Any? { composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue() }
    /** (t * scale + start) * extent. */
    @JvmStatic fun stepFraction(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    @JvmStatic fun <T, P, L> updateNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun withSuffix(value: Int, suffix: String): String = "$value$suffix"
    @JvmStatic fun withSuffix(value: Any?, suffix: String): String = "$value$suffix"

    /** The point at [x] on the bottom edge of the canvas. */
    @JvmStatic
    fun bottomAt(drawScope: androidx.compose.ui.graphics.drawscope.DrawScope, x: Float): Long =
        (x.toRawBits().toLong() shl 32) or (drawScope.size.height.toRawBits().toLong() and 0xFFFFFFFFL)

    /** Top-left of the square around a circle of [radius] whose left edge is [left], on [center]'s y. */
    @JvmStatic
    fun shiftOffset(radius: Float, left: Float, center: Long): Long {
        val top = Float.fromBits((center and 0xFFFFFFFFL).toInt()) - radius
        return (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** Top-left of the square around a circle of [radius] whose left edge is [left], on [center]'s y. */
    @JvmStatic
    fun interpolate(radius: Float, left: Float, center: Long): Long {
        val top = Float.fromBits((center and 0xFFFFFFFFL).toInt()) - radius
        return (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
