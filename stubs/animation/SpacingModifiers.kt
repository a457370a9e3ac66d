// Stands in for androidx.compose.animation's EnterExitTransitionKt (fadeIn, fadeOut, slideIn, slideOut)
// under the invented name animation.SpacingModifiers (app.compose.animation.SpacingModifiers is pointed
// here), in the shortened "$default" forms: the given arguments, then a mask whose
// bit i set means "parameter i of the real function takes its default". enterTransition/exitTransition
// are the callers' other names for fadeIn/fadeOut.
package animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn as realFadeIn
import androidx.compose.animation.fadeOut as realFadeOut
import androidx.compose.animation.slideIn as realSlideIn
import androidx.compose.animation.slideOut as realSlideOut
import androidx.compose.animation.slideInVertically as realSlideInVertically
import androidx.compose.animation.slideOutVertically as realSlideOutVertically
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

object SpacingModifiers {
    private fun isDefault(mask: Int, index: Int): Boolean = mask and (1 shl index) != 0

    // fadeIn(animationSpec, initialAlpha)
    @JvmStatic
    fun fadeIn(animationSpec: FiniteAnimationSpec<Float>?, initialAlpha: Float, mask: Int): EnterTransition = when {
        isDefault(mask, 0) && isDefault(mask, 1) -> realFadeIn()
        isDefault(mask, 0) -> realFadeIn(initialAlpha = initialAlpha)
        isDefault(mask, 1) -> realFadeIn(animationSpec = animationSpec!!)
        else -> realFadeIn(animationSpec!!, initialAlpha)
    }

    // fadeOut(animationSpec, targetAlpha)
    @JvmStatic
    fun fadeOut(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition =
        if (isDefault(mask, 0)) realFadeOut() else realFadeOut(animationSpec = animationSpec!!)

    @JvmStatic
    fun enterTransition(animationSpec: FiniteAnimationSpec<Float>?, initialAlpha: Float, mask: Int): EnterTransition =
        fadeIn(animationSpec, initialAlpha, mask)

    @JvmStatic
    fun exitTransition(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition =
        fadeOut(animationSpec, mask)

    @JvmStatic
    fun slideIn(initialOffset: (IntSize) -> IntOffset): EnterTransition = realSlideIn(initialOffset = initialOffset)

    // slideIn(animationSpec, initialOffset) with both given (the permissive session's cue card: its tween)
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun slideIn(animationSpec: androidx.compose.animation.core.AnimationSpec<*>, initialOffset: (IntSize) -> IntOffset): EnterTransition =
        realSlideIn(animationSpec as FiniteAnimationSpec<IntOffset>, initialOffset)

    @JvmStatic
    fun slideOut(targetOffset: (IntSize) -> IntOffset): ExitTransition = realSlideOut(targetOffset = targetOffset)

    // slideInVertically / slideOutVertically with the offset from the full height (app.music.ComposeLambda's overlay)
    @JvmStatic
    fun slideInVertically(initialOffsetY: (Int) -> Int): EnterTransition = realSlideInVertically(initialOffsetY = initialOffsetY)

    @JvmStatic
    fun slideOutVertically(targetOffsetY: (Int) -> Int): ExitTransition = realSlideOutVertically(targetOffsetY = targetOffsetY)
}
