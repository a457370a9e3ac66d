/*
 * Moves a scroll offset to the row for an index, 34 units per row, by snap or spring, then records
 * the index.
 */
package app.atlas

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableIntState
import kotlin.math.abs

internal suspend fun AnimateScrollOffset(offset: Animatable<Float, AnimationVector1D>, index: Int, reduced: Boolean, current: MutableIntState) {
    val needed = index * 34f; val cur = offset.value
    // Within half a unit nothing moves; index 3 targets 102.
    if (abs(cur - needed) > 0.5f) if (reduced) offset.snapTo(needed) else offset.animateTo(needed, spring(0.55f, 260f))
    current.intValue = index
}
