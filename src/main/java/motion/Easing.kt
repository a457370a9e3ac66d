@file:Suppress("unused")

package motion

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import app.text2.Strings

/**
 * Helpers of the scenes and screens held under this name: data-class hash steps, the node set-up
 * and close steps of the inline layouts, remember slots, count labels and linear easing maps.
 */
object Easing {

    /** (index * step + start) * scale: the angle of tick [index] on a dial whose ticks start at [start] and are [step] apart (in units of [scale]). */
    @JvmStatic fun angleStep(index: Int, step: Double, start: Double, scale: Double): Double = (index * step + start) * scale

    // addHash: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun addHash(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun addHash(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun addHash(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun addHash(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun addHash(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun addHash(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    // combineString: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun combineString(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun combineString(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun combineString(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun combineString(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun combineString(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun combineString(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun concat(value: Int, suffix: String): String = "$value$suffix"
    @JvmStatic fun concat(value: Any?, suffix: String): String = "$value$suffix"
    @JvmStatic fun countLabel(value: Int, suffix: String): String = "$value$suffix"
    @JvmStatic fun countLabel(value: Any?, suffix: String): String = "$value$suffix"
    /** (t * scale + start) * extent. */
    @JvmStatic fun ease(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    // hashCombineString: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun hashCombineString(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashCombineString(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashCombineString(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashCombineString(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashCombineString(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashCombineString(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    // hashString: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun <T, P, L> initNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> k(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    // mixString: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    /** (t * scale + start) * extent. */
    @JvmStatic fun phase(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    @JvmStatic fun <T, P, L> startNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> startRowNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    /** (t * scale + start) * extent. */
    @JvmStatic fun weightedAlpha(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    @JvmStatic fun withSuffix(value: Int, suffix: String): String = "$value$suffix"
    @JvmStatic fun withSuffix(value: Any?, suffix: String): String = "$value$suffix"

    /** The point at [x] on the bottom edge of the canvas. */
    @JvmStatic
    fun toPxOffset(drawScope: androidx.compose.ui.graphics.drawscope.DrawScope, x: Float): Long =
        (x.toRawBits().toLong() shl 32) or (drawScope.size.height.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The foot of a vertical guide at [x]: Offset(x, the scope's height), packed. */
    @JvmStatic fun transformOffset(scope: androidx.compose.ui.graphics.drawscope.DrawScope, x: Float): Long =
        (x.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xFFFFFFFFL)
    /** A sun flare ray's row [k] steps out from the sun: [base] less [slope] per step, lifted by [offset]. */
    @JvmStatic fun easeWindow(k: Int, slope: Double, base: Double, offset: Double): Double = base - k * slope + offset
}
