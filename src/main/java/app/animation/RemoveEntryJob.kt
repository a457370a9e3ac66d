/*
 * Runs a 1700 ms linear progress from 0 to 1 for key, writing each frame's value into the snapshot
 * map, then removes the entry once finished.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.snapshots.SnapshotStateMap

suspend fun removeEntryJob(
    removingSet: SnapshotStateMap<Long, Float>,
    key: Long
) {
    val anim = Animatable(0f)
    anim.animateTo(
        targetValue = 1f,
        animationSpec = tween(1700, easing = androidx.compose.animation.core.LinearEasing),
    ) {
        removingSet[key] = value
    }
    removingSet.remove(key)
}
