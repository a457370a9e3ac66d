/*
 * Plays a 1.5-second ease-in-out sweep of the animatable from 0 to 1, then passes one integer to
 * onResult: valueState's value when useFirst is set, otherwise readInt applied to fallbackState.
 * Nothing runs while enabledState is false.
 */
package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

class CounterReporter(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val onResult: (Int) -> Unit,
    private val useFirst: Boolean,
    private val enabledState: MutableState<Boolean>,
    private val valueState: MutableState<Int>,
    private val fallbackState: MutableState<Int>,
) {
    suspend fun run() {
        val marker = defaultIndex
        if (!enabledState.value) return
        animatable.snapTo(0f)
        animatable.animateTo(
            1f,
            tween(1_500, easing = FastOutSlowInEasing),
        )
        // This is reached only after animateTo completes; a cancelled animation throws instead, so
        // onResult is skipped.
        onResult(
            if (useFirst) {
                val valueMarker = defaultIndex
                valueState.value
            } else {
                readInt(fallbackState)
            }
        )
    }
}
