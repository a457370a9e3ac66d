@file:Suppress("unused", "ClassName")

package L0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

/**
 * Stand-in holder (short name of a merged class): node key-hash step, data-class hash steps,
 * the end of a withTransform block, remembered interaction sources and small arithmetic.
 */
object L_2 {

    /** Stores [keyHash] as the remembered slot value and hands [applyHash] to the node's setter. */
    @JvmStatic
    fun <T> u(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) {
        composer.updateRememberedValue(keyHash)
        composer.apply(applyHash, setter)
    }

    // ---- data-class hashCode steps: (acc + hash(value)) * multiplier ----
    @JvmStatic fun d(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun d(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun d(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun d(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun d(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun d(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun e(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun e(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun e(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun e(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun e(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun e(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun g(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun g(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun g(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun g(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun g(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun g(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun h(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun h(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun h(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun h(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun h(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun h(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun i(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun i(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun i(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun i(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun i(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun i(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier

    /** Restores the canvas and the size saved before a transform block. */
    @JvmStatic
    fun v(drawContext: DrawContext, previousSize: Long) {
        drawContext.canvas.restore()
        drawContext.size = Size(Float.fromBits((previousSize ushr 32).toInt()), Float.fromBits((previousSize and 0xFFFFFFFFL).toInt()))
    }

    /** (t * scale + start) * extent. */
    @JvmStatic fun y(t: Float, scale: Float, start: Float, extent: Float): Float = (t * scale + start) * extent

    /** (a - b) * t + base. */
    @JvmStatic fun c(a: Float, b: Float, t: Float, base: Float): Float = (a - b) * t + base

    /** Closes the replace group open in the layout node, then the node; tells whether a trace is running. */
    @JvmStatic
    fun w(composer: Composer): Boolean {
        composer.endReplaceGroup()
        composer.endNode()
        return isTraceInProgress()
    }

    /** Creates the interaction source and stores it in the composer's current slot. */
    @JvmStatic
    fun l(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    @JvmStatic fun o(value: Int, middle: String, tail: String): String = "$value$middle$tail"
    @JvmStatic fun r(a: Any?, b: Any?, c: Any?, d: Any?): String = "$a$b$c$d"
}
