// Stands in for animation's fadeIn (androidx.compose.animation.EnterExitTransitionKt) under the invented
// name compose.animation.SpacingModifiers (enter), in the compiled "$default" form: mask bit 1 leaves the
// initial alpha at the library's 0.
package compose.animation;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;

public final class SpacingModifiers {
    private SpacingModifiers() {
    }

    public static EnterTransition enter(FiniteAnimationSpec<Float> animationSpec, float initialAlpha, int mask) {
        return EnterExitTransitionKt.fadeIn(animationSpec, (mask & 2) != 0 ? 0.0f : initialAlpha);
    }
}
