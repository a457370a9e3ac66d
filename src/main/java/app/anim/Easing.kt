@file:Suppress("unused")

package app.anim

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import app.text2.Strings

/**
 * Helpers of the scenes and screens held under this name: data-class hash steps, the node set-up
 * and close steps of the inline layouts, remember slots, count labels and linear easing maps.
 */
object Easing {

    /** start + a * b * c (Lerp.advance): the next band row of the snow texture, y moved on by row * 2.4 * lanes. */
    @JvmStatic fun advance(a: Double, b: Double, c: Double, start: Double): Double = Lerp.mulAdd(a, b, c, start)

    // addHash: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun addHash(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun addHash(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun addHash(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun addHash(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun addHash(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun addHash(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun <T, P, L> columnNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    // combineHash: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun combineHash(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun combineHash(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun combineHash(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun combineHash(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun combineHash(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun combineHash(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    // combineObject: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun combineObject(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun combineObject(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun combineObject(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun combineObject(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun combineObject(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun combineObject(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    // combineString: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun combineString(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun combineString(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun combineString(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun combineString(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun combineString(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun combineString(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun concat(value: Int, suffix: String): String = "$value$suffix"
    @JvmStatic fun concat(value: Any?, suffix: String): String = "$value$suffix"
    @JvmStatic fun <T, P, L> constructNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    /**
     * Closes the two layout nodes still open at the end of its caller (WaterCardContent: the inner
     * column, then the outer row), then tells whether a trace is running.
     */
    @JvmStatic fun finishNodes(composer: Composer): Boolean { composer.endNode(); composer.endNode(); return isTraceInProgress() }
    // hashCombine: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun hashCombine(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashCombine(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashCombine(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashCombine(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashCombine(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashCombine(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    // hashStep: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun hashStep(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashStep(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashStep(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashStep(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashStep(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashStep(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun <T, P, L> initColumnNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> initRowNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    // mixString: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun pluralize(value: Int, suffix: String): String = "$value$suffix"
    @JvmStatic fun pluralize(value: Any?, suffix: String): String = "$value$suffix"
    @JvmStatic fun <T, P, L> rowNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> setUpColumnNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> setUpRowNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> setupColumnNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> setupRowNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    /** (t * scale + start) * extent. */
    @JvmStatic fun weight(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    /** (t * scale + start) * extent. */
    @JvmStatic fun weighted(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    /** a * b + c + d: a point moved by a scaled step and two offsets. */
    @JvmStatic fun offset(a: Double, b: Double, c: Double, d: Double): Double = a * b + c + d
    @JvmStatic fun withSuffix(value: Int, suffix: String): String = "$value$suffix"
    @JvmStatic fun withSuffix(value: Any?, suffix: String): String = "$value$suffix"

    /** Closes two nested layout nodes (the inner, then the outer), then tells whether a trace is running. */
    @JvmStatic fun endNodeTracing(composer: Composer): Boolean { composer.endNode(); composer.endNode(); return isTraceInProgress() }

    /** Whether [pattern] (a regular expression, checked non-null under [label]) occurs in [text]. */
    @JvmStatic
    fun containsMatch(pattern: String, label: String, text: CharSequence): Boolean = java.util.regex.Pattern.compile(pattern).matcher(text).find()

    /** Top-left of the square around a circle of [radius] whose left edge is [left], on [center]'s y. */
    @JvmStatic
    fun topLeft(radius: Float, left: Float, center: Long): Long {
        val top = Float.fromBits((center and 0xFFFFFFFFL).toInt()) - radius
        return (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /**
     * A swing that dies away: sin(phase) scaled by what is left of the duration, (full - t / duration).
     * ClockScene's face spins with it for 1.2 s after a tap, from a full swing down to rest.
     */
    @JvmStatic fun damped(t: Double, duration: Double, full: Int, phase: Double): Double =
        (full - t / duration) * Math.sin(phase)
}
