// Stands in for animation's fadeIn / fadeOut (androidx.compose.animation.EnterExitTransitionKt) under the invented
// name compose.animation.SpacingModifiers (enter / exit), in the compiled "$default" form: mask bit 1 leaves the
// initial / target alpha at the library's 0.
package compose.animation;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;

public final class SpacingModifiers {
    private SpacingModifiers() {
    }

    public static EnterTransition enter(FiniteAnimationSpec<Float> animationSpec, float initialAlpha, int mask) {
        return EnterExitTransitionKt.fadeIn(animationSpec, (mask & 2) != 0 ? 0.0f : initialAlpha);
    }

    public static ExitTransition exit(FiniteAnimationSpec<Float> animationSpec, int mask) {
        return EnterExitTransitionKt.fadeOut(animationSpec, 0.0f);
    }
}
