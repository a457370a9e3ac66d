@file:Suppress("unused")

package app.motion

import androidx.compose.runtime.Composer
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
    fun drawStep(ctx: SceneContext, color: Int, canvas: PixelCanvas, x: Int, y: Int, counter: Int, step: Int): Int {
        canvas.setPixel(x, y, ctx.colorOf(color))
        return counter + step
    }

    @JvmStatic
    fun drawAndAdvance(ctx: SceneContext, color: Int, canvas: PixelCanvas, x: Int, y: Int, counter: Int, step: Int): Int =
        drawStep(ctx, color, canvas, x, y, counter, step)

    @JvmStatic
    fun plotAndNext(ctx: SceneContext, color: Int, canvas: PixelCanvas, x: Int, y: Int, counter: Int, step: Int): Int =
        drawStep(ctx, color, canvas, x, y, counter, step)

    @JvmStatic
    fun plotAndStep(ctx: SceneContext, color: Int, canvas: PixelCanvas, x: Int, y: Int, counter: Int, step: Int): Int =
        drawStep(ctx, color, canvas, x, y, counter, step)

    @JvmStatic
    fun plotAndAdd(ctx: SceneContext, color: Int, canvas: PixelCanvas, x: Int, y: Int, counter: Int, step: Int): Int =
        drawStep(ctx, color, canvas, x, y, counter, step)

    /** (t * scale + start) * extent: the sway weight of a leaf clump at distance [t] from the crown centre. */
    /** Offset(x, the centre's y less [radius]) as its packed long: the top-left of a square of that radius at [x] (the trade marker's half disc). */
    @JvmStatic fun offsetOf(radius: Float, x: Float, center: Long): Long =
        (x.toRawBits().toLong() shl 32) or ((Float.fromBits(center.toInt()) - radius).toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic fun falloff(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent

    /** sin(angle + phase) * amplitude + offset: a small wave around [offset] (the water streak rows, the cloud puff radii). */
    @JvmStatic fun wave(angle: Double, phase: Double, amplitude: Double, offset: Double): Double = kotlin.math.sin(angle + phase) * amplitude + offset

    /** (t * scale + start) * index: the phase of a dune layer's wave at column [index] (layer [t] gets the higher frequency). */
    @JvmStatic fun phaseOffset(t: Double, scale: Double, start: Double, index: Int): Double = (t * scale + start) * index

    /** (base + seed * spread) * t: how far a drifting speck of speed base..base+spread (picked by [seed]) has travelled at [t]. */
    @JvmStatic fun oscillate(seed: Double, base: Int, spread: Int, t: Double): Double = (base + seed * spread) * t
    @JvmStatic
    fun drawColumn(ctx: SceneContext, color: Int, canvas: PixelCanvas, x: Int, y: Int, counter: Int, step: Int): Int =
        drawStep(ctx, color, canvas, x, y, counter, step)

    @JvmStatic
    fun advance(ctx: SceneContext, color: Int, canvas: PixelCanvas, x: Int, y: Int, counter: Int, step: Int): Int =
        drawStep(ctx, color, canvas, x, y, counter, step)

    @JvmStatic fun <T, P, L> applyNodeDefaults(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    /** (t * scale + start) * extent. */
    @JvmStatic fun blend(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    /** Closes two nested layout nodes (the inner, then the outer), then tells whether a trace is running. */
    @JvmStatic fun closeNodes(composer: Composer): Boolean { composer.endNode(); composer.endNode(); return isTraceInProgress() }
    @JvmStatic fun <T, P, L> columnNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> composeColumnNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> composeRowNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun concat(value: Int, suffix: String): String = "$value$suffix"
    @JvmStatic fun concat(value: Any?, suffix: String): String = "$value$suffix"
    @JvmStatic fun <T, P, L> constructRow(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> createComposer(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    /** Closes two nested layout nodes (the inner, then the outer), then tells whether a trace is running. */
    @JvmStatic fun endNodeTraced(composer: Composer): Boolean { composer.endNode(); composer.endNode(); return isTraceInProgress() }
    /** (t * scale + start) * extent. */
    @JvmStatic fun fadeScale(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent

    /** A twinkle's phase across a grid: [row] · [rowStep] + [column] + [time] (ParallaxScene's glinting water). */
    @JvmStatic fun wavePhase(row: Double, rowStep: Double, column: Double, time: Double): Double = row * rowStep + column + time

    /** The same linear ramp under the name the field scene calls: ([t] · [scale] + [start]) · [extent]. */
    @JvmStatic fun ease(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    /** a * b * c + d, the step app.anim.Lerp.scaleAdd takes. */
    @JvmStatic fun scaleAdd(a: Double, b: Double, c: Double, d: Double): Double = app.anim.Lerp.mulAdd(a, b, c, d)
    @JvmStatic fun formatCount(value: Int, suffix: String): String = "$value$suffix"
    @JvmStatic fun formatCount(value: Any?, suffix: String): String = "$value$suffix"
    @JvmStatic fun formatWithSuffix(value: Int, suffix: String): String = "$value$suffix"
    @JvmStatic fun formatWithSuffix(value: Any?, suffix: String): String = "$value$suffix"
    // hashString: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashString(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun <T, P, L> initColumnNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> initNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> initRowNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    /** (t * scale + start) * extent. */
    @JvmStatic fun interpolate(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    // mixHash: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun mixHash(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun mixHash(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun mixHash(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun mixHash(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun mixHash(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun mixHash(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    // mixString: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Int): Int = (acc + value) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Long): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Float): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Double): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Boolean): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun mixString(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun numberWithSuffix(value: Int, suffix: String): String = "$value$suffix"
    @JvmStatic fun numberWithSuffix(value: Any?, suffix: String): String = "$value$suffix"
    /** (t * scale + start) * extent. */
    @JvmStatic fun periodic(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    @JvmStatic fun <T, P, L> prepareNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    /** Closes the open replace group, opens group [key] and reads its first remembered slot. */
    @JvmStatic fun remember(composer: Composer, key: Int): Any? { composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue() }
    /** Closes the open replace group, opens group [key] and reads its first remembered slot (the next remember of one body). */
    @JvmStatic fun restartGroupValue(composer: Composer, key: Int): Any? { composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue() }
    /** Closes the open replace group, opens group [key] and reads its first remembered slot. */
    @JvmStatic fun rememberWithKey(composer: Composer, key: Int): Any? { composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue() }
    @JvmStatic fun <T, P, L> rowNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> setColumnNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> setRowNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> setUpColumnNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> setUpRowNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    /** Closes two nested layout nodes (the inner, then the outer), then tells whether a trace is running. */
    @JvmStatic fun shouldEndTrace(composer: Composer): Boolean { composer.endNode(); composer.endNode(); return isTraceInProgress() }
    /** Closes two nested layout nodes (a box inside a box), then tells whether a trace is running. */
    @JvmStatic fun shouldTrace(composer: Composer): Boolean { composer.endNode(); composer.endNode(); return isTraceInProgress() }
    /** Closes the open replace group, opens group [key] and reads its first remembered slot. */
    @JvmStatic fun startGroupRemembered(composer: Composer, key: Int): Any? { composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue() }
    /** (t * scale + start) * extent. */
    @JvmStatic fun weighted(t: Double, scale: Double, start: Double, extent: Double): Double = (t * scale + start) * extent
    /** a * b + c + d: a point moved by a scaled step and two offsets. */
    @JvmStatic fun offset(a: Double, b: Double, c: Double, d: Double): Double = a * b + c + d
    @JvmStatic fun withSuffix(value: Int, suffix: String): String = "$value$suffix"
    @JvmStatic fun withSuffix(value: Any?, suffix: String): String = "$value$suffix"

    /** The point at [x] on the bottom edge of the canvas. */
    @JvmStatic
    fun endPoint(drawScope: androidx.compose.ui.graphics.drawscope.DrawScope, x: Float): Long =
        (x.toRawBits().toLong() shl 32) or (drawScope.size.height.toRawBits().toLong() and 0xFFFFFFFFL)

    // The same steps under the names of the other Easing holders' callers.
    @JvmStatic fun combineHash(acc: Int, multiplier: Int, value: Any?): Int = mixHash(acc, multiplier, value)
    @JvmStatic fun combine(acc: Int, multiplier: Int, value: Any?): Int = mixHash(acc, multiplier, value)
    @JvmStatic fun hashWith(acc: Int, multiplier: Int, value: Any?): Int = mixHash(acc, multiplier, value)
    @JvmStatic fun mix(acc: Int, multiplier: Int, value: Any?): Int = mixHash(acc, multiplier, value)
    /** The x just past a line drawn to t (t * scale + start), gap further on: where a living icon's caret dot sits. */
    @JvmStatic fun mix(t: Double, scale: Double, start: Double, gap: Double): Double = t * scale + start + gap
    /** An angle that runs with time, its speed growing with the level: (level * scale + start) * time. */
    @JvmStatic fun phase(level: Double, scale: Double, start: Double, time: Double): Double = (level * scale + start) * time
    @JvmStatic fun countLabel(value: Int, suffix: String): String = withSuffix(value, suffix)
    @JvmStatic fun intWithSuffix(value: Int, suffix: String): String = withSuffix(value, suffix)
    @JvmStatic fun endNodes(composer: Composer): Boolean = closeNodes(composer)
    @JvmStatic fun rememberedCallback(composer: Composer, key: Int): Any? = startGroupRemembered(composer, key)
    @JvmStatic fun rememberedInGroup(composer: Composer, key: Int): Any? = startGroupRemembered(composer, key)
    @JvmStatic fun nextRememberedValue(composer: Composer, key: Int): Any? = startGroupRemembered(composer, key)
    @JvmStatic fun <T, P, L> applyNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> applyPolicyAndLocals(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> constructNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> createColumnNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> createNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> createRowNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> initColumn(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> initLayoutNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> initRow(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> l(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> setUpNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> updateColumn(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> updateLayoutNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> updateNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> updateRow(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)

    /** An arc's top-left corner as the ring drawers pack it: [radius] left of the packed [center]'s x, at [y]. */
    @JvmStatic
    fun packOffset(radius: Float, y: Float, center: Long): Long {
        val x = Float.fromBits((center ushr 32).toInt()) - radius
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
