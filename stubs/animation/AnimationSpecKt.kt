// Stands in for androidx.compose.animation.core.AnimationSpecKt (tween) under the short name
// animation.AnimationSpecKt, in the shortened "$default" form the Java callers use: the given arguments,
// then a mask whose bit i set means "parameter i of the real function takes its default".
package animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween as realTween

object AnimationSpecKt {
    private fun isDefault(mask: Int, index: Int): Boolean = mask and (1 shl index) != 0

    // tween(durationMillis = 300, delayMillis = 0, easing = FastOutSlowInEasing)
    @JvmStatic
    fun <T> tween(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> = realTween(
        if (isDefault(mask, 0)) 300 else durationMillis,
        if (isDefault(mask, 1)) 0 else delayMillis,
        if (isDefault(mask, 2) || easing == null) FastOutSlowInEasing else easing,
    )
}
