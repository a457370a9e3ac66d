@file:Suppress("unused")

package app.easing

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.scene3.SceneContext
import app.code.ui.PixelCanvas
import androidx.compose.runtime.isTraceInProgress
import app.text2.Strings

/**
 * Helpers of the scenes and screens held under this name: data-class hash steps, the node set-up
 * and close steps of the inline layouts, remember slots, count labels and linear easing maps.
 */
object Easing {

    /** One pixel of a scene's line: ([x], [y]) in the scene's [color], then the loop counter [counter] moved on by [step]. */
    @JvmStatic
    fun setPixelAndOffset(ctx: SceneContext, color: Int, canvas: PixelCanvas, x: Int, y: Int, counter: Int, step: Int): Int =
        app.motion.Easing.drawStep(ctx, color, canvas, x, y, counter, step)

    /** The same pixel step under the name of the scenes' broken lines: ([x], [y]) in [color], then [counter] + [step]. */
    @JvmStatic
    fun drawBrokenLine(ctx: SceneContext, color: Int, canvas: PixelCanvas, x: Int, y: Int, counter: Int, step: Int): Int =
        app.motion.Easing.drawStep(ctx, color, canvas, x, y, counter, step)

    /** The same pixel step under the overworld's name: ([x], [y]) in [color], then [counter] + [step]. */
    @JvmStatic
    fun plotAndStep(ctx: SceneContext, color: Int, canvas: PixelCanvas, x: Int, y: Int, counter: Int, step: Int): Int =
        app.motion.Easing.drawStep(ctx, color, canvas, x, y, counter, step)

    /**
     * The phase a looping motion has reached at time [t]: its speed is [base] plus [spread] per unit of
     * [seed], so each seeded wave or swimmer keeps its own pace (the overworld feeds it to cyclePhase).
     */
    /**
     * The argument of a slow sine sway: the time term [travel] plus the [phase] offset scaled by [spread], all times
     * [rate] (CanvasDrawer tilts a living icon by sin of it).
     */
    @JvmStatic
    fun sineArgument(phase: Double, spread: Double, travel: Double, rate: Double): Double = (travel + phase * spread) * rate

    /** The point at [x] on the bottom edge of the draw area, packed (the title ladder's segment down to the next rung). */
    @JvmStatic
    fun offsetOf(scope: DrawScope, x: Float): Long =
        (x.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun phaseShift(seed: Double, base: Double, spread: Double, t: Double): Double = (base + seed * spread) * t

    @JvmStatic fun <T, P, L> applyNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    // combineHash: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun combineHash(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun combineHash(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun combineHash(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun combineHash(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun combineHash(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun combineHash(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    // combineString: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun combineString(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun combineString(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun combineString(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun combineString(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun combineString(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun combineString(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    // combineStringHash: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun combineStringHash(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun combineStringHash(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun combineStringHash(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun combineStringHash(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun combineStringHash(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun combineStringHash(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun concat(value: Int, suffix: String): String = "$value$suffix"
    @JvmStatic fun concat(value: Any?, suffix: String): String = "$value$suffix"
    /** (t * scale + start) * extent. */
    @JvmStatic fun curve(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    // e: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun e(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun e(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun e(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun e(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun e(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun e(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    /** Closes the layout node and its replace group, then tells whether a trace is running. */
    @JvmStatic fun endNodeAndCheckTrace(composer: Composer): Boolean { composer.endNode(); composer.endReplaceGroup(); return isTraceInProgress() }
    @JvmStatic fun formatCount(value: Int, suffix: String): String = "$value$suffix"
    @JvmStatic fun formatCount(value: Any?, suffix: String): String = "$value$suffix"
    // hashString: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun <T, P, L> initLayoutNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    /** (t * scale + start) * extent. */
    @JvmStatic fun interpolate(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    @JvmStatic fun join(value: Int, suffix: String): String = "$value$suffix"
    @JvmStatic fun join(value: Any?, suffix: String): String = "$value$suffix"
    @JvmStatic fun <T, P, L> layoutNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    /** (t * scale + start) * extent. */
    @JvmStatic fun lerpScaled(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    // mixHash: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun mixHash(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun mixHash(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun mixHash(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun mixHash(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun mixHash(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun mixHash(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    /** (t * scale + start) * extent. */
    @JvmStatic fun phase(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    /**
     * Closes the open replace group, opens group [key] and reads its first remembered slot (its caller, the
     * permissive session's body, leaves the interaction source's group open and closes only the new one).
     */
    @JvmStatic fun restartGroupAndRemember(composer: Composer, key: Int): Any? { composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue() }
    /** (t * scale + start) * extent. */
    @JvmStatic fun scaledLerp(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    /** (t * scale + start) * extent. */
    @JvmStatic fun smoothRange(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    /**
     * Closes the open replace group, opens group [key] and reads its first remembered slot (both callers,
     * PermissiveStageKt and SystemScreenLambda, leave the group before it open and close only the new one).
     */
    @JvmStatic fun startGroupRemembered(composer: Composer, key: Int): Any? {
        composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue()
    }

    /** The packed Offset ([x], bottom edge of the draw scope): the lower end of a full-height marker line. */
    @JvmStatic fun advance(drawScope: androidx.compose.ui.graphics.drawscope.DrawScope, x: Float): Long =
        (x.toRawBits().toLong() shl 32) or (drawScope.size.height.toRawBits().toLong() and 0xFFFFFFFFL)
}
