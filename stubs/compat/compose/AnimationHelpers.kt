// Stands in for: nothing by itself; the Kotlin side of the short-named animation adapters (Y.f_2):
// infiniteRepeatable with its StartOffset, which Java cannot name, taking the offset as its raw long.
@file:JvmName("AnimationHelpers")

package compat.compose

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.infiniteRepeatable
import kotlin.math.abs

fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode, initialStartOffset: Long): InfiniteRepeatableSpec<T> {
    // StartOffset wraps millis times the type's sign: positive = FastForward, otherwise Delay.
    val type = if (initialStartOffset > 0) StartOffsetType.FastForward else StartOffsetType.Delay
    return infiniteRepeatable(animation, repeatMode, StartOffset(abs(initialStartOffset.toInt()), type))
}
