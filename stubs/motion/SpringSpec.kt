// Stands in for androidx.compose.animation.core's spec factories (AnimationSpecKt.tween/spring)
// under the invented name motion.SpringSpec (animation.SpringSpec is pointed here),
// in the shortened "$default" forms: the given arguments, then a mask whose bit i
// set means "parameter i of the real function takes its default".
package motion

import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec as RealSpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring as realSpring
import androidx.compose.animation.core.tween as realTween

object SpringSpec {
    private fun isDefault(mask: Int, index: Int): Boolean = mask and (1 shl index) != 0

    // tween(durationMillis, delayMillis, easing)
    @JvmStatic
    fun <T> tween(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
        realTween(
            durationMillis = if (isDefault(mask, 0)) AnimationConstants.DefaultDurationMillis else durationMillis,
            delayMillis = if (isDefault(mask, 1)) 0 else delayMillis,
            easing = if (isDefault(mask, 2)) FastOutSlowInEasing else easing!!,
        )

    // the same tween, as anim.SpringSpec's callers name it
    @JvmStatic
    fun <T> spec(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
        tween(durationMillis, delayMillis, easing, mask)

    // spring(dampingRatio, stiffness, visibilityThreshold)
    @JvmStatic
    fun <T> spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, mask: Int): RealSpringSpec<T> =
        realSpring(
            dampingRatio = if (isDefault(mask, 0)) Spring.DampingRatioNoBouncy else dampingRatio,
            stiffness = if (isDefault(mask, 1)) Spring.StiffnessMedium else stiffness,
            visibilityThreshold = if (isDefault(mask, 2)) null else visibilityThreshold,
        )
}
