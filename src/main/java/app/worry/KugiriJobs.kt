package app.worry

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Used by KugiriActivityKt.kugiriCountdown, which remembers it once and hands it to
 * LaunchedEffect(Unit): the countdown's clock, [timerTick] on the remembered wall-clock state.
 * Arguments as the caller constructs it, then the (unused, always null) continuation of the compiled
 * lambda form.
 */
class TimerTickJob(
    private val now: MutableLongState,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        timerTick(now)
    }
}

/**
 * Used by KugiriActivityKt.kugiriCountdown, keyed on the sealed flag and the composable of the same name in
 * HapticPulseEffect.kt, whose effect body (hapticPulse) it runs: once the countdown is sealed, a single long-press
 * buzz after 950 ms, marked in [hasBeaconed] so it fires only once.
 */
class HapticPulseEffect(
    private val active: Boolean,
    private val view: View,
    private val hasBeaconed: MutableState<Boolean>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = hapticPulse(active, view, hasBeaconed)
}

/**
 * Used by KugiriActivityKt.stamp: the stamp lands. When [settled] (motion not reduced) the caller
 * seeds the scale at 1.9 and the alpha at 0; this fades the stamp in while it springs down to its
 * own size. Otherwise both already stand at 1 and nothing moves.
 */
class StampAnimationJob(
    private val settled: Boolean,
    private val alpha: Animatable<Float, AnimationVector1D>,
    private val scale: Animatable<Float, AnimationVector1D>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!settled) return
        scope.launch { alpha.animateTo(1f, tween(220)) }
        scale.animateTo(1f, spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = Spring.StiffnessMediumLow))
    }
}
