@file:Suppress("unused", "NOTHING_TO_INLINE")

package app.text

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionSourceImpl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawContext
import kotlin.math.sin

/**
 * Shared helpers of the app: the composite-key-hash and trace steps that every inline layout
 * repeats, the data-class hash steps, and the scene math (oscillations, lerps, projections).
 */
object Oscillator {

    // ---- node emission ----

    /** Stores [keyHash] as the remembered slot value and hands [applyHash] to the node's setter. */
    @JvmStatic
    fun <T> storeKeyHash(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) {
        composer.updateRememberedValue(keyHash)
        composer.apply(applyHash, setter)
    }

    // ---- data-class hashCode steps: (acc + hash(value)) * multiplier ----
    @JvmStatic fun addBooleanHash(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun addBooleanHash(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun addBooleanHash(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun addBooleanHash(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun addBooleanHash(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun addBooleanHash(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun addIntHash(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun addIntHash(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun addIntHash(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun addIntHash(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun addIntHash(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun addIntHash(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun combine(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun combine(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun combine(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun combine(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun combine(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun combine(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun combine(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun combineBoolean(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun combineBoolean(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun combineBoolean(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun combineBoolean(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun combineBoolean(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun combineBoolean(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun combineFloat(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun combineFloat(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun combineFloat(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun combineFloat(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun combineFloat(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun combineFloat(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun combineHash(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun combineHash(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun combineHash(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun combineHash(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun combineHash(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun combineHash(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun combineHash(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun combineHash(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun combineHash(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun combineHash(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun combineHash(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun combineInt(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun combineInt(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun combineInt(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun combineInt(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun combineInt(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun combineInt(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun combineListHash(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun combineListHash(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun combineListHash(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun combineListHash(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun combineListHash(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun combineListHash(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun combineLong(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun combineLong(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun combineLong(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun combineLong(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun combineLong(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun combineLong(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun combineObject(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun combineObject(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun combineObject(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun combineObject(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun combineObject(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun combineObject(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun e(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun e(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun e(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun e(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun e(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun e(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun f(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun f(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun f(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun f(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun f(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun f(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun hashBoolean(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashBoolean(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashBoolean(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashBoolean(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashBoolean(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashBoolean(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun hashCombine(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashCombine(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashCombine(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashCombine(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashCombine(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashCombine(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun hashCombineObject(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashCombineObject(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashCombineObject(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashCombineObject(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashCombineObject(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashCombineObject(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun hashFloat(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashFloat(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashFloat(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashFloat(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashFloat(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashFloat(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun hashInt(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashInt(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashInt(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashInt(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashInt(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashInt(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun hashList(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashList(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashList(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashList(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashList(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashList(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun hashLong(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashLong(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashLong(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashLong(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashLong(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashLong(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun hashMix(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashMix(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashMix(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashMix(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashMix(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashMix(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun hashMixFloat(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashMixFloat(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashMixFloat(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashMixFloat(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashMixFloat(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashMixFloat(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun hashObject(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashObject(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashObject(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashObject(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashObject(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashObject(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun hashStep(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashStep(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashStep(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashStep(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashStep(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashStep(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun hashStep(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashStep(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashStep(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashStep(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashStep(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun hashWithInt(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashWithInt(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashWithInt(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashWithInt(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashWithInt(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashWithInt(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun hashWithLong(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashWithLong(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashWithLong(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashWithLong(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashWithLong(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashWithLong(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun i(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun i(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun i(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun i(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun i(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun i(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun mix(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun mix(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun mix(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun mix(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun mix(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun mix(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun mix(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun mix(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun mix(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun mix(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun mix(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun mixBoolean(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun mixBoolean(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun mixBoolean(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun mixBoolean(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun mixBoolean(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun mixBoolean(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun mixFloat(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun mixFloat(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun mixFloat(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun mixFloat(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun mixFloat(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun mixFloat(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun mixHash(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun mixHash(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun mixHash(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun mixHash(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun mixHash(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun mixHash(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun mixHash(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun mixHash(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun mixHash(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun mixHash(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun mixHash(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun mixInt(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun mixInt(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun mixInt(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun mixInt(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun mixInt(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun mixInt(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun mixList(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun mixList(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun mixList(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun mixList(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun mixList(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun mixList(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun mixLong(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun mixLong(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun mixLong(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun mixLong(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun mixLong(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun mixLong(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun mixObject(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun mixObject(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun mixObject(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun mixObject(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun mixObject(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun mixObject(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier

    // ---- composite key hash of a freshly emitted layout node (Compose: ComposeUiNode.SetCompositeKeyHash) ----
    @JvmStatic fun <T> apply(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<Any?, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> applyCompositeKeyHash(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> applyKeyHash(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> ensureKey(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> init(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> initCompositeKey(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> initCompositeKeyHash(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> initKeyHash(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> initNode(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> insertKeyHash(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> reconcile(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> reconcileKey(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> setCompositeKey(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> setCompositeKeyHash(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> setKey(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> setKeyHash(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> setKeyed(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> setNode(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> syncKey(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> u(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> update(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> updateCompositeKey(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> updateCompositeKeyHash(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> updateGroupKey(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> updateHash(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> updateKey(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> updateKeyHash(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> updateKeyed(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)
    @JvmStatic fun <T> updateNode(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) = storeKeyHash(keyHash, composer, applyHash, setter)

    // ---- closing an emitted node / replace group, then asking whether a trace is running ----

    /** Closes the replace group open inside the layout node, then the node. */
    private fun closeNodeAndGroup(composer: Composer): Boolean {
        composer.endReplaceGroup()
        composer.endNode()
        return isTraceInProgress()
    }

    /** Closes the open layout node. */
    private fun closeNode(composer: Composer): Boolean {
        composer.endNode()
        return isTraceInProgress()
    }

    /** Closes the open replace group. */
    private fun closeGroup(composer: Composer): Boolean {
        composer.endReplaceGroup()
        return isTraceInProgress()
    }

    @JvmStatic fun shouldEndTrace(composer: Composer): Boolean = closeNodeAndGroup(composer)
    @JvmStatic fun endNodeWithTrace(composer: Composer): Boolean = closeNodeAndGroup(composer)
    @JvmStatic fun endNodeAndCheckTrace(composer: Composer): Boolean = closeNodeAndGroup(composer)
    // The tool traces' columns (ToolTraceLambda, its only caller) close their items' group and then the column.
    @JvmStatic fun endGroupAndIsTracing(composer: Composer): Boolean = closeNodeAndGroup(composer)
    @JvmStatic fun closeAndCheckTrace(composer: Composer): Boolean = closeNodeAndGroup(composer)
    @JvmStatic fun hasTraceGroup(composer: Composer): Boolean = closeNodeAndGroup(composer)
    @JvmStatic fun endNodeTraced(composer: Composer): Boolean = closeNodeAndGroup(composer)
    @JvmStatic fun closeGroupAndNode(composer: Composer): Boolean = closeNodeAndGroup(composer)
    @JvmStatic fun endNodeAndIsTracing(composer: Composer): Boolean = closeNodeAndGroup(composer)
    @JvmStatic fun endSectionAndCheckTrace(composer: Composer): Boolean = closeNodeAndGroup(composer)
    @JvmStatic fun endGroupTracing(composer: Composer): Boolean = closeNodeAndGroup(composer)
    @JvmStatic fun closeGroupsAndIsTracing(composer: Composer): Boolean = closeNodeAndGroup(composer)
    @JvmStatic fun endGroupsAndCheckTrace(composer: Composer): Boolean = closeNodeAndGroup(composer)
    @JvmStatic fun closeNodeTracing(composer: Composer): Boolean = closeNodeAndGroup(composer)
    @JvmStatic fun traceEnabled(composer: Composer): Boolean = closeNodeAndGroup(composer)
    @JvmStatic fun endGroupAndNode(composer: Composer): Boolean = closeNodeAndGroup(composer)
    @JvmStatic fun endGroupAndNodeTracing(composer: Composer): Boolean = closeNodeAndGroup(composer)
    @JvmStatic fun isTracing(composer: Composer): Boolean = closeNodeAndGroup(composer)
    @JvmStatic fun shouldTrace(composer: Composer): Boolean = closeNodeAndGroup(composer)
    @JvmStatic fun endNodesAndIsTracing(composer: Composer): Boolean = closeNodeAndGroup(composer)

    // ---- remembered interaction sources (first pass of a remember slot) ----

    /** Creates the interaction source and stores it in the composer's current slot. */
    private fun newRememberedSource(composer: Composer): InteractionSourceImpl {
        val source = InteractionSourceImpl()
        composer.updateRememberedValue(source)
        return source
    }

    @JvmStatic fun MutableInteractionSource(composer: Composer): InteractionSourceImpl = newRememberedSource(composer)
    @JvmStatic fun newInteractionSource(composer: Composer): InteractionSourceImpl = newRememberedSource(composer)
    @JvmStatic fun createInteractionSource(composer: Composer): InteractionSourceImpl = newRememberedSource(composer)
    @JvmStatic fun rememberSource(composer: Composer): InteractionSourceImpl = newRememberedSource(composer)
    @JvmStatic fun rememberState(composer: Composer): InteractionSourceImpl = newRememberedSource(composer)
    @JvmStatic fun newState(composer: Composer): InteractionSourceImpl = newRememberedSource(composer)
    @JvmStatic fun l(composer: Composer): InteractionSourceImpl = newRememberedSource(composer)

    // ---- end of a withTransform / clip block: restore the canvas and the saved size ----

    private fun restoreContext(drawContext: DrawContext, previousSize: Long) {
        drawContext.canvas.restore()
        drawContext.size = androidx.compose.ui.geometry.Size(
            Float.fromBits((previousSize ushr 32).toInt()),
            Float.fromBits((previousSize and 0xFFFFFFFFL).toInt()),
        )
    }

    @JvmStatic fun restoreDrawContext(drawContext: DrawContext, previousSize: Long) = restoreContext(drawContext, previousSize)
    @JvmStatic fun restoreSafely(drawContext: DrawContext, previousSize: Long) = restoreContext(drawContext, previousSize)
    @JvmStatic fun restore(drawContext: DrawContext, previousSize: Long) = restoreContext(drawContext, previousSize)
    @JvmStatic fun restoreCanvas(drawContext: DrawContext, previousSize: Long) = restoreContext(drawContext, previousSize)
    @JvmStatic fun restoreDrawState(drawContext: DrawContext, previousSize: Long) = restoreContext(drawContext, previousSize)
    @JvmStatic fun restoreState(drawContext: DrawContext, previousSize: Long) = restoreContext(drawContext, previousSize)
    @JvmStatic fun restoreTransform(drawContext: DrawContext, previousSize: Long) = restoreContext(drawContext, previousSize)
    @JvmStatic fun endLayer(drawContext: DrawContext, previousSize: Long) = restoreContext(drawContext, previousSize)

    // ---- infinite float animation ----

    /**
     * A float that runs from [from] to [to] over [durationMillis] forever, restarting or (with
     * [reverse]) running back; [startFraction] starts the cycle that far through.
     */
    @JvmStatic
    @Composable
    fun animate(
        from: Float,
        to: Float,
        durationMillis: Int,
        reverse: Boolean = false,
        easing: Easing? = null,
        startFraction: Float = 0f,
    ): Float {
        val transition = rememberInfiniteTransition(label = "oscillator")
        val value: State<Float> = transition.animateFloat(
            initialValue = from,
            targetValue = to,
            animationSpec = InfiniteRepeatableSpec(
                animation = tween(durationMillis, easing = easing ?: LinearEasing),
                repeatMode = if (reverse) RepeatMode.Reverse else RepeatMode.Restart,
                initialStartOffset = StartOffset((startFraction * durationMillis).toInt()),
            ),
            label = "oscillator",
        )
        return value.value
    }

    // ---- oscillations: sin(t * frequency) * amplitude (+ offset) ----

    @JvmStatic fun oscillate(t: Double, frequency: Double, amplitude: Double): Double = sin(t * frequency) * amplitude
    @JvmStatic fun wave(t: Double, frequency: Double, amplitude: Double): Double = sin(t * frequency) * amplitude
    @JvmStatic fun sample(t: Double, frequency: Double, amplitude: Double): Double = sin(t * frequency) * amplitude
    @JvmStatic fun sample(t: Double, frequency: Double, amplitude: Double, offset: Double): Double = sin(t * frequency) * amplitude + offset
    @JvmStatic fun sampleAt(t: Double, frequency: Double, amplitude: Double, offset: Double): Double = sin(t * frequency) * amplitude + offset
    @JvmStatic fun waveY(t: Double, frequency: Double, amplitude: Double, offset: Double): Double = sin(t * frequency) * amplitude + offset
    @JvmStatic fun sine(t: Double, frequency: Double, amplitude: Double): Double = sin(t * frequency) * amplitude
    @JvmStatic fun bob(t: Double, frequency: Double, amplitude: Double): Double = sin(t * frequency) * amplitude
    @JvmStatic fun sway(t: Double, frequency: Double, amplitude: Double): Double = sin(t * frequency) * amplitude
    @JvmStatic fun value(t: Double, frequency: Double, amplitude: Double): Double = sin(t * frequency) * amplitude
    @JvmStatic fun pulse(t: Double, frequency: Double, amplitude: Double): Double = sin(t * frequency) * amplitude
    @JvmStatic fun pulse(t: Double, frequency: Double, amplitude: Double, offset: Double): Double = sin(t * frequency) * amplitude + offset
    @JvmStatic fun sinScaled(t: Double, frequency: Double, amplitude: Double): Double = sin(t * frequency) * amplitude
    @JvmStatic fun sineArc(t: Double, frequency: Double, amplitude: Double): Double = sin(t * frequency) * amplitude
    @JvmStatic fun arc(t: Double, frequency: Double, amplitude: Double): Double = sin(t * frequency) * amplitude
    @JvmStatic fun arc(t: Double, frequency: Double, amplitude: Double, offset: Double): Double = sin(t * frequency) * amplitude + offset

    /** x of a drifting sprite: [base] + [spread] * [wave] + [offset]. */
    @JvmStatic fun oscillate(base: Double, spread: Double, wave: Double, offset: Double): Double = base + spread * wave + offset

    // ---- linear maps: (t * scale + start) * extent ----

    @JvmStatic fun oscillate(t: Float, scale: Float, start: Float, extent: Float): Float = (t * scale + start) * extent
    @JvmStatic fun linearScaled(t: Float, scale: Float, start: Float, extent: Float): Float = (t * scale + start) * extent
    @JvmStatic fun bandPosition(t: Float, scale: Float, start: Float, extent: Float): Float = (t * scale + start) * extent
    @JvmStatic fun staggerOffset(t: Float, scale: Float, start: Float, extent: Float): Float = (t * scale + start) * extent
    @JvmStatic fun stepPosition(t: Float, scale: Float, start: Float, extent: Float): Float = (t * scale + start) * extent
    @JvmStatic fun mapWave(t: Float, scale: Float, start: Float, extent: Float): Float = (t * scale + start) * extent
    @JvmStatic fun mapRange(t: Float, scale: Float, start: Float, extent: Float): Float = (t * scale + start) * extent
    @JvmStatic fun lerpRange(t: Float, scale: Float, start: Float, extent: Float): Float = (t * scale + start) * extent
    @JvmStatic fun lerpScaled(t: Float, scale: Float, start: Float, extent: Float): Float = (t * scale + start) * extent
    @JvmStatic fun envelope(t: Float, scale: Float, start: Float, extent: Float): Float = (t * scale + start) * extent
    @JvmStatic fun remap(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent

    // ---- differences: (a - b) * t + base ----

    @JvmStatic fun lerp(a: Float, b: Float, t: Float, base: Float): Float = (a - b) * t + base
    @JvmStatic fun lerpFloat(a: Float, b: Float, t: Float, base: Float): Float = (a - b) * t + base
    @JvmStatic fun blend(a: Float, b: Float, t: Float, base: Float): Float = (a - b) * t + base
    @JvmStatic fun damp(target: Float, current: Float, rate: Float, base: Float): Float = (target - current) * rate + base
    @JvmStatic fun smooth(target: Float, current: Float, rate: Float, base: Float): Float = (target - current) * rate + base
    @JvmStatic fun ease(a: Float, b: Float, t: Float, base: Float): Float = (a - b) * t + base
    @JvmStatic fun pulseAlpha(one: Float, phase: Float, scale: Float, base: Float): Float = (one - phase) * scale + base
    @JvmStatic fun orbitX(radius: Float, inset: Float, cos: Float, center: Float): Float = (radius - inset) * cos + center
    @JvmStatic fun offsetAlong(radius: Float, inset: Float, cos: Float, center: Float): Float = (radius - inset) * cos + center

    /** Linear term of a Catmull-Rom segment: (-p0 + p2) * u + 2 * p1. */
    @JvmStatic fun linearTerm(a: Double, b: Double, u: Double, base: Double): Double = (a + b) * u + base

    /** Channel mix: [a] weighted by 1 - [weight], plus [b] * [bWeight]. */
    @JvmStatic fun mix(a: Float, weight: Float, b: Float, bWeight: Float): Float = a * (1.0f - weight) + b * bWeight

    /** A pulse and its ripple added onto a surface: ([pulse] + [ripple]) * [amplitude] + [surface] (SignalState.sample). */
    @JvmStatic fun mix(pulse: Double, ripple: Double, amplitude: Double, surface: Double): Double = (pulse + ripple) * amplitude + surface

    // ---- products: a * b * c + base ----

    @JvmStatic fun project(a: Double, b: Double, c: Double, base: Double): Double = a * b * c + base
    @JvmStatic fun offset(a: Double, b: Double, c: Double, base: Double): Double = a * b * c + base
    @JvmStatic fun orbit(a: Double, b: Double, c: Double, base: Double): Double = a * b * c + base
    @JvmStatic fun pendulum(a: Double, b: Double, c: Double, base: Double): Double = a * b * c + base
    @JvmStatic fun offsetAt(a: Double, b: Double, angle: Double, base: Double): Double = a * b * sin(angle) + base
    @JvmStatic fun addScaled(a: Double, b: Double, c: Double, base: Double): Double = a * b * c + base
    @JvmStatic fun rise(a: Double, b: Double, c: Double, base: Double): Double = base - a * b * c

    // ---- cells: (index + half) * size + start ----

    @JvmStatic fun pixelCenter(index: Double, half: Double, size: Double, start: Double): Double = (index + half) * size + start
    @JvmStatic fun cellCenter(index: Double, half: Double, size: Double, start: Double): Double = (index + half) * size + start
    @JvmStatic fun slotPosition(index: Double, half: Double, size: Double, start: Double): Double = (index + half) * size + start
    @JvmStatic fun slot(index: Double, half: Double, size: Double, start: Double): Double = (index + half) * size + start

    /** Last element of the progression [start]..[end] step [step] (as the for-loop guard needs it). */
    @JvmStatic
    fun lastStepElement(start: Int, end: Int, step: Int): Int {
        fun mod(a: Int, b: Int): Int { val m = a % b; return if (m >= 0) m else m + b }
        return if (step > 0) {
            if (start >= end) end else end - mod(mod(end, step) - mod(start, step), step)
        } else {
            if (start <= end) end else end + mod(mod(start, -step) - mod(end, -step), -step)
        }
    }

    // data-class hash steps under the names other callers use: (value, acc, multiplier) ...
    @JvmStatic fun addInt(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun addLong(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun addFloat(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun addDouble(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    // ... and (acc, multiplier, value)
    @JvmStatic fun addBoolean(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun addString(acc: Int, multiplier: Int, value: String?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier

    // ---- strings ----

    @JvmStatic
    fun concat(vararg parts: Any?): String {
        val sb = StringBuilder()
        for (p in parts) sb.append(p)
        return sb.toString()
    }

    /** Appends the last field and the closing text of a data-class toString(). */
    @JvmStatic fun finish(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndClose(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendTail(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun join(vararg parts: Any?): String = concat(*parts)
    @JvmStatic fun joinNumber(number: Int, middle: String, tail: String): String = concat(number, middle, tail)
    @JvmStatic fun countWithSuffix(count: Int, noun: String, suffix: String): String = concat(count, noun, suffix)
    @JvmStatic fun pluralize(count: Int, noun: String, suffix: String): String = concat(count, noun, suffix)
    @JvmStatic fun withPrefix(id: String, prefix: String): String = prefix + id
    /** A numeric id behind its prefix (QuestStateUpdater's scene keys: "q" + the quest's id). */
    @JvmStatic fun withPrefix(id: Long, prefix: String): String = prefix + id
}
