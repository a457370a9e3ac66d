/*
 * Runs the repeating part of the overscroll indicator for a held press, looping until the
 * launching coroutine is cancelled.
 */
package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.animation.AnimationSpecs
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * After a short delay, repeatedly animates [alphaAnimatable] to 1 and fires [callback]
 * while the launching coroutine stays active.
 */
class OverscrollIndicatorLambda(
    private val alphaAnimatable: Animatable<Float, AnimationVector1D>,
    private val size: Long,
    private val visible: MutableState<Boolean>,
    private val callback: State<() -> Unit>,
    private val scope: CoroutineScope,
    private val scaleAnimatable: Animatable<Float, AnimationVector1D>,
    private val fadeAnimatable: Animatable<Float, AnimationVector1D>,
) {

    suspend operator fun invoke(launchedScope: CoroutineScope) {
        // Visible turns true only after this 550 ms wait; a cancel during the delay throws out of
        // it first.
        delay(550L)
        visible.value = true
        if (!launchedScope.isActive) return

        alphaAnimatable.snapTo(targetValue = 0f)
        while (true) {
            // Each cycle runs linearly from 0 to 1 over size milliseconds, so a size of 600 fires
            // callback every 600 ms; size is narrowed with toInt.
            alphaAnimatable.animateTo(
                targetValue = 1.0f,
                animationSpec = tween(
                    durationMillis = size.toInt(),
                    easing = AnimationSpecs.linear,
                ),
            )
            callback.value.invoke()
            // The pulses launch in scope, not launchedScope, so cancelling this job does not stop
            // them.
            scope.launch {
                OverscrollPullLambda(scaleAnimatable).invoke()
            }
            scope.launch {
                OverscrollReleaseLambda(fadeAnimatable).invoke()
            }
            // Cancellation usually ends the loop by throwing from animateTo; this check catches a
            // cancel that lands between animations.
            if (!launchedScope.isActive) break
            alphaAnimatable.snapTo(targetValue = 0f)
        }
    }
}
