@file:Suppress("unused", "ClassName")

package q0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Stand-in holder (short name of a merged class): data-class hash steps, group
 * switching with the next remembered value, count labels and arc/line points.
 */
object i_2 {

    // ---- data-class hashCode steps: (acc + hash(value)) * multiplier ----
    @JvmStatic fun e(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun e(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun e(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun e(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun e(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun e(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun f(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun f(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun f(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun f(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun f(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun f(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier

    /** Closes the open replace group, opens group [key] and reads its first remembered slot. */
    @JvmStatic
    fun n(composer: Composer, key: Int): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** Closes two nested layout nodes (the inner, then the outer), then tells whether a trace is running. */
    @JvmStatic
    fun u(composer: Composer): Boolean {
        composer.endNode()
        composer.endNode()
        return isTraceInProgress()
    }

    @JvmStatic fun x(composer: Composer): Boolean = u(composer)

    @JvmStatic fun o(value: Int, suffix: String): String = "$value$suffix"
    @JvmStatic fun o(value: Any?, suffix: String): String = "$value$suffix"

    /** Top-left of the square around a circle of [radius] whose left edge is [left], centred on [center]'s y. */
    @JvmStatic
    fun i(radius: Float, left: Float, center: Long): Long {
        val top = Float.fromBits((center and 0xFFFFFFFFL).toInt()) - radius
        return (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** The point at [x] on the bottom edge of the canvas. */
    @JvmStatic
    fun j(drawScope: DrawScope, x: Float): Long =
        (x.toRawBits().toLong() shl 32) or (drawScope.size.height.toRawBits().toLong() and 0xFFFFFFFFL)
}
