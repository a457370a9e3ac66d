// Stands in for androidx.compose.animation's EnterExitTransitionKt (fadeIn, fadeOut, scaleIn) under the
// short name transition.EnterExitTransitionKt, in the shortened "$default" forms the Java callers use:
// the given arguments, then a mask whose bit i set means "parameter i of the real function takes its
// default" (scaleIn's transformOrigin, always defaulted by the callers, is left out).
package transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn as realFadeIn
import androidx.compose.animation.fadeOut as realFadeOut
import androidx.compose.animation.scaleIn as realScaleIn

object EnterExitTransitionKt {
    private fun isDefault(mask: Int, index: Int): Boolean = mask and (1 shl index) != 0

    private fun floatSpec(spec: FiniteAnimationSpec<Float>?, mask: Int): FiniteAnimationSpec<Float> =
        if (isDefault(mask, 0) || spec == null) spring(stiffness = 400f) else spec

    // fadeIn(animationSpec, initialAlpha = 0f)
    @JvmStatic
    fun fadeIn(animationSpec: FiniteAnimationSpec<Float>?, initialAlpha: Float, mask: Int): EnterTransition =
        realFadeIn(floatSpec(animationSpec, mask), if (isDefault(mask, 1)) 0f else initialAlpha)

    // fadeOut(animationSpec, targetAlpha = 0f)
    @JvmStatic
    fun fadeOut(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition =
        realFadeOut(floatSpec(animationSpec, mask))

    // scaleIn(animationSpec, initialScale = 0f, transformOrigin = Center)
    @JvmStatic
    fun scaleIn(animationSpec: FiniteAnimationSpec<Float>?, initialScale: Float, mask: Int): EnterTransition =
        realScaleIn(floatSpec(animationSpec, mask), if (isDefault(mask, 1)) 0f else initialScale)
}
