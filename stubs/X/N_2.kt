// Stand-in for animation's fade transitions (androidx.compose.animation.EnterExitTransitionKt fadeIn /
// fadeOut) under the short name X.N_2, with the Kotlin defaults mask the compiled call passes:
// c(spec, initialAlpha, mask) = fadeIn, d(spec, mask) = fadeOut (bit 1: the library's default spec,
// spring(stiffness = StiffnessMediumLow); bit 2: the default alpha 0); i(initialOffsetX) /
// l(targetOffsetX) = slideInHorizontally / slideOutHorizontally with the library's default spec (the app
// root's category switch, IconPathFactory kind 0); b(spec, mask) / h(spec, mask) = expandVertically /
// shrinkVertically (mask 15: every parameter at its default; the forge room's working line).
@file:Suppress("unused", "ClassName")

package X

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntSize

object N_2 {
    @JvmStatic
    fun c(spec: FiniteAnimationSpec<Float>?, initialAlpha: Float, defaults: Int): EnterTransition =
        fadeIn(
            animationSpec = if (defaults and 1 != 0 || spec == null) spring(stiffness = Spring.StiffnessMediumLow) else spec,
            initialAlpha = if (defaults and 2 != 0) 0f else initialAlpha,
        )

    @JvmStatic
    fun d(spec: FiniteAnimationSpec<Float>?, defaults: Int): ExitTransition =
        fadeOut(animationSpec = if (defaults and 1 != 0 || spec == null) spring(stiffness = Spring.StiffnessMediumLow) else spec)

    @JvmStatic
    fun i(initialOffsetX: (Int) -> Int): EnterTransition = slideInHorizontally(initialOffsetX = initialOffsetX)

    @JvmStatic
    fun l(targetOffsetX: (Int) -> Int): ExitTransition = slideOutHorizontally(targetOffsetX = targetOffsetX)

    @JvmStatic
    fun b(spec: FiniteAnimationSpec<IntSize>?, defaults: Int): EnterTransition =
        if (defaults and 1 != 0 || spec == null) expandVertically() else expandVertically(animationSpec = spec)

    @JvmStatic
    fun h(spec: FiniteAnimationSpec<IntSize>?, defaults: Int): ExitTransition =
        if (defaults and 1 != 0 || spec == null) shrinkVertically() else shrinkVertically(animationSpec = spec)
}
