/*
 * Plays feedback for the step at the current index, but only when shaking is enabled. A false
 * entry drives a decaying horizontal shake and a true entry a brief scale bump. An index with no
 * entry does nothing.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

suspend fun ShakeAnimation(steps: SnapshotStateList<Boolean>, offsetAnimatable: Animatable<Float, AnimationVector1D>, scaleAnimatable: Animatable<Float, AnimationVector1D>, index: MutableState<Int>, shakeEnabled: State<Boolean>) {
    val it = steps.getOrNull(index.value);
    if (shakeEnabled.value && it == false) {
        // Wrong answer: a decaying horizontal shake
        for (offset in listOf(14f, -12f, 9f, -6f, 3f, 0f)) {
            offsetAnimatable.animateTo(offset, tween(45));
        }
    } else if (shakeEnabled.value && it == true) {
        // Scales up to 1.04 over 110 ms, then springs back to 1 with damping 0.5, which overshoots
        // a little before settling.
        scaleAnimatable.animateTo(1.04f, tween(110));
        scaleAnimatable.animateTo(1f, spring(dampingRatio = 0.5f));
    }
}
