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
