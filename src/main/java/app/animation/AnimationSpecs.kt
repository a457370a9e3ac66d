@file:Suppress("unused")

package app.animation

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween as tweenOf

/** Easings and tween specs of the app's animations. */
object AnimationSpecs {

    @JvmField val linear: Easing = LinearEasing

    /** The standard ease-in-out cubic curve. */
    @JvmField val easeInOutCubic: Easing = CubicBezierEasing(0.65f, 0f, 0.35f, 1f)

    @JvmField val EASING: Easing = FastOutSlowInEasing

    /** The staggered fade-ins' curve (the 700 ms main fade of fadeInCoroutine runs on FastOutSlowInEasing). */
    @JvmField val fadeEasing: Easing = FastOutSlowInEasing

    /** A progress fill: even in time, so the haptic ticks at each fifth of it come evenly spaced. */
    @JvmField val progressEasing: Easing = LinearEasing

    /** tween(durationMillis, delayMillis, easing) with the Kotlin default mask (bit 1: delay, bit 2: easing). */
    @JvmStatic
    fun <T> tween(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): TweenSpec<T> =
        tweenOf(
            durationMillis = durationMillis,
            delayMillis = if (defaults and 2 != 0) 0 else delayMillis,
            easing = if (defaults and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
        )
}
