// Stands in for the shrunk animation class androidx.compose.animation.b_2: a is Modifier.animateContentSize
// in its shortened "$default" form (receiver, animationSpec, mask; bit 0 set: default spec, bit 1 set: no
// finishedListener); it hands on to the real animateContentSize.
@file:JvmName("b_2")

package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

fun a(modifier: Modifier, animationSpec: FiniteAnimationSpec<IntSize>?, mask: Int): Modifier =
    if (mask and 1 != 0) {
        modifier.animateContentSize()
    } else {
        modifier.animateContentSize(animationSpec = animationSpec!!)
    }
