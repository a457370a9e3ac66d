// Stands in for androidx.compose.animation's enter/exit transition parts under the names the compiled
// lambdas use (package transitions): SlideSpec = Slide (spec first, offset second), TransitionData = the
// transition's parts with a default mask, TransitionSpec = EnterTransition, ExitSpec = ExitTransition,
// SpacingModifiers = the default slide spring and fadeIn/fadeOut; each hands on to the real slideIn,
// slideOut, fadeIn, fadeOut, plus and togetherWith.
package transitions

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn as realFadeIn
import androidx.compose.animation.fadeOut as realFadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** Slide part: the slide's animation spec and the offset it starts from (enter) or goes to (exit). */
class SlideSpec(
    @JvmField val animationSpec: FiniteAnimationSpec<IntOffset>,
    @JvmField val slideOffset: (IntSize) -> IntOffset,
)

/**
 * A transition's parts in the order of the library's TransitionData (fade, slide, changeSize, scale,
 * hold, effects); the callers set only the slide and leave the rest at their defaults (mask bits).
 */
class TransitionData(
    fade: Any?,
    @JvmField val slide: SlideSpec?,
    changeSize: Any?,
    scale: Any?,
    hold: Boolean,
    effects: Map<*, *>?,
    mask: Int,
)

/** An enter transition (EnterTransition), built from its parts and added to with [plus]. */
class TransitionSpec(@JvmField val enter: EnterTransition) {
    constructor(data: TransitionData) : this(
        data.slide?.let { slideIn(it.animationSpec, it.slideOffset) } ?: EnterTransition.None
    )

    operator fun plus(other: TransitionSpec): TransitionSpec = TransitionSpec(enter + other.enter)

    /** The AnimatedContent transform: this enters while [exit] leaves. */
    infix fun togetherWith(exit: ExitSpec): ContentTransform = enter togetherWith exit.exit
}

/** An exit transition (ExitTransition), built from its parts and added to with [plus]. */
class ExitSpec(@JvmField val exit: ExitTransition) {
    constructor(data: TransitionData) : this(
        data.slide?.let { slideOut(it.animationSpec, it.slideOffset) } ?: ExitTransition.None
    )

    operator fun plus(other: ExitSpec): ExitSpec = ExitSpec(exit + other.exit)
}

object SpacingModifiers {
    /** The slide's default spec: a spring that stops within one pixel. */
    @JvmField
    val defaultSpring: SpringSpec<IntOffset> = spring(visibilityThreshold = IntOffset.VisibilityThreshold)

    /** fadeIn(animationSpec, initialAlpha); mask bit 2 leaves initialAlpha at its default 0. */
    @JvmStatic
    fun fadeIn(animationSpec: FiniteAnimationSpec<Float>, initialAlpha: Float, mask: Int): TransitionSpec =
        TransitionSpec(realFadeIn(animationSpec, if (mask and 2 != 0) 0f else initialAlpha))

    /** fadeOut(animationSpec) to alpha 0 (mask bit 2: the target alpha's default). */
    @JvmStatic
    fun fadeOut(animationSpec: FiniteAnimationSpec<Float>, mask: Int): ExitSpec =
        ExitSpec(realFadeOut(animationSpec, 0f))
}
