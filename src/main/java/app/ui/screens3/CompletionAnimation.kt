/*
 * Drives a progress Animatable from the visibility flag: when hidden it rewinds toward 0, and when
 * visible it plays up to 1 and then fires the completion callback.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.animation.AnimationSpecs
import motion.SpringSpec
import app.chart.CounterUpdateLambda

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref.FloatRef
import app.ui.components3.HapticShortcuts

suspend fun completionAnimation(animateProgress: Animatable<Float, AnimationVector1D>, onCelebrationComplete: () -> Unit, isVisibleState: MutableState<Boolean>) {
    if (!isVisibleState.value) {
        // Skips the rewind when the value is already 0, so hiding an untouched bar starts no
        // animation.
        if (animateProgress.value.toFloat() > 0.0f) {
            animateProgress.animateTo(0.0f, SpringSpec.tween(250, 0, null, 6))
        }
        return
    }

    val counter = FloatRef()
    val streakAnimationDuration = 2000
    animateProgress.animateTo(1.0f, SpringSpec.tween(streakAnimationDuration, 0, AnimationSpecs.progressEasing, 2), block = CounterUpdateLambda(counter, 1) as Animatable<Float, AnimationVector1D>.() -> Unit)

    // The haptic call and the callback run only once the value has reached 1.
    if (animateProgress.value.toFloat() >= 1.0f) {
        HapticShortcuts.error()
        onCelebrationComplete()
    }
}
