package app.mast

import androidx.compose.ui.geometry.Offset as c_2
import androidx.compose.animation.core.Animatable
import kotlin.ranges.coerceIn as N

suspend fun Animatable<Float, *>.progressOffsetAnimation(
    offset: c_2,
    threshold: Float,
) {
    // Current d() plus the drag offset, passed through N with 0f and threshold.
    snapTo(
        (value + offset.x)
            .N(
                0f,
                threshold,
            )
    )
}

/**
 * [progressOffsetAnimation] as the coroutine the slide control's drag callback (ConfirmSlideEffect) launches for each
 * drag event: [offset] moves by the drag's x, kept within 0..[threshold]. The drag amount comes as the boxed Offset the
 * compiled callback holds (a value-class parameter would hide the constructor from Java); the last argument is the
 * unused continuation of the compiled form.
 */
class ProgressOffsetAnimation(
    private val offset: Animatable<Float, *>,
    private val dragAmount: Any?,
    private val threshold: Float,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        offset.progressOffsetAnimation(dragAmount as c_2, threshold)
    }
}
