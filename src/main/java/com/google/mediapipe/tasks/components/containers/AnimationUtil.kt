package com.google.mediapipe.tasks.components.containers

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.sin

/**
 * The small motion and drawing sums of the scenes and canvases: sine oscillations around a base,
 * points on a circle, straight-line steps between two values, and what is left of the drawing
 * area after an inset.
 */
object AnimationUtil {

    // base + amp * sin(t * speed): pulsing alphas, bobbing heights, swaying angles

    @JvmStatic
    fun pulse(t: Double, speed: Double, amp: Double, base: Double): Double = base + amp * sin(t * speed)

    @JvmStatic
    fun wave(t: Double, speed: Double, amp: Double, base: Double): Double = base + amp * sin(t * speed)

    @JvmStatic
    fun addWave(t: Double, speed: Double, amp: Double, base: Double): Double = base + amp * sin(t * speed)

    /** A scan that swings back and forth around base, swing wide, rate times per unit of t. */
    @JvmStatic
    fun sweep(rate: Double, t: Double, swing: Double, base: Double): Double = base + swing * sin(t * rate)

    // center + radius * sin(angle): the sine coordinate of a point on a circle (the cosine one is
    // summed at the call)

    @JvmStatic
    fun orbit(angle: Double, radius: Double, center: Double): Double = center + radius * sin(angle)

    @JvmStatic
    fun orbitX(angle: Double, radius: Double, center: Double): Double = center + radius * sin(angle)

    @JvmStatic
    fun orbitY(angle: Double, radius: Double, center: Double): Double = center + radius * sin(angle)

    /** The wish list scene's laptop screen glow (TitleScreen.drawIcon), as the other three-argument sums here. */
    @JvmStatic
    fun interpolate(angle: Double, radius: Double, center: Double): Double = center + radius * sin(angle)

    @JvmStatic
    fun arcY(angle: Double, radius: Double, center: Double): Double = center + radius * sin(angle)

    @JvmStatic
    fun sinOffset(angle: Double, radius: Double, center: Double): Double = center + radius * sin(angle)

    @JvmStatic
    fun sinLinear(angle: Double, radius: Double, center: Double): Double = center + radius * sin(angle)

    @JvmStatic
    fun pulseWave(angle: Double, radius: Double, center: Double): Double = center + radius * sin(angle)

    // (a - b) * t + c: a step of t of the way from b to a, counted from c (c is b for a plain blend)

    @JvmStatic
    fun blend(a: Double, b: Double, t: Double, c: Double): Double = (a - b) * t + c

    @JvmStatic
    fun interpolate(a: Double, b: Double, t: Double, c: Double): Double = (a - b) * t + c

    @JvmStatic
    fun mix(a: Double, b: Double, t: Double, c: Double): Double = (a - b) * t + c

    @JvmStatic
    fun approach(a: Double, b: Double, t: Double, c: Double): Double = (a - b) * t + c

    @JvmStatic
    fun stepToward(a: Double, b: Double, t: Double, c: Double): Double = (a - b) * t + c

    @JvmStatic
    fun ramp(a: Double, b: Double, t: Double, c: Double): Double = (a - b) * t + c

    @JvmStatic
    fun shadeOffset(a: Double, b: Double, t: Double, c: Double): Double = (a - b) * t + c

    // the drawing area left after an inset

    /** The height left for an arc whose stroke is inset by half its width on each side. */
    @JvmStatic
    fun strokeInset(scope: DrawScope, stroke: Float): Float = scope.size.height - stroke

    @JvmStatic
    fun insetHeight(scope: DrawScope, stroke: Float): Float = scope.size.height - stroke

    /** The width from x to the right edge. */
    @JvmStatic
    fun remainingWidth(scope: DrawScope, x: Float): Float = scope.size.width - x

    /** Where a track ends when it stops pad short of the right edge. */
    @JvmStatic
    fun trackEnd(scope: DrawScope, pad: Float): Float = scope.size.width - pad

    // counters and text

    @JvmStatic
    fun add(state: MutableIntState, delta: Int) {
        state.intValue += delta
    }

    @JvmStatic
    fun shift(state: MutableIntState, delta: Int) {
        state.intValue += delta
    }

    /** Appends the last value and the closing character, and returns the text. */
    @JvmStatic
    fun finishString(builder: StringBuilder, value: Int, close: Char): String =
        builder.append(value).append(close).toString()
}
