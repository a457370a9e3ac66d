package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The launched blocks of this package's suspend functions, in the form the callers construct them:
// the arguments, then the (unused, always null) continuation of the compiled lambda form.

/** Launches [offsetAnimation]: the drag moves both animatables at once. */
class OffsetAnimationSuspend(
    private val animatable: Animatable<Float, AnimationVector1D>,
    // the drag as a boxed Offset: a value-class parameter would give the constructor a form the
    // Java callers cannot reach
    private val line: Any?,
    private val remaining: Float,
    private val offsetY: Animatable<Float, AnimationVector1D>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        offsetAnimation(animatable, line as? Offset ?: Offset.Zero, remaining, offsetY)
    }
}

/** Launches [slideIn] in the launching scope, which also runs the follower's settle. */
class SlideInAnimationSuspend(
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val velocity: Float,
    private val follower: Animatable<Float, AnimationVector1D>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        slideIn(offsetX, velocity, follower, scope)
    }
}

/** Launches [toggleFade] on the heart's animatable. */
class ToggleFadeSuspend(
    private val heartAnim: Animatable<Float, AnimationVector1D>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        toggleFade(heartAnim)
    }
}
