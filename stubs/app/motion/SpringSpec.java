// Stands in for androidx.compose.animation.core's infinite-transition calls under the invented name
// app.motion.SpringSpec (QuestIcons' living clock), in the compiled callers' argument order: repeatable (animation, repeat mode, start offset, default mask; an infinite
// repeat), tween (duration, delay, easing, default mask) and animateFloat (its State read through the field state);
// it hands on to app.anim.TransitionAnimations.
package app.motion;

import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import animation.AnimatedFloat;
import app.anim.TransitionAnimations;

public final class SpringSpec {
    private SpringSpec() {
    }

    public static <T> InfiniteRepeatableSpec<T> repeatable(DurationBasedAnimationSpec<T> animation, int repeatMode, long initialStartOffset, int mask) {
        return TransitionAnimations.infiniteRepeatable(animation, repeatMode, initialStartOffset, mask);
    }

    public static <T> TweenSpec<T> tween(int durationMillis, int delayMillis, Easing easing, int mask) {
        return TransitionAnimations.tween(durationMillis, delayMillis, easing, mask);
    }

    public static AnimatedFloat animateFloat(InfiniteTransition transition, float initialValue, float targetValue,
            InfiniteRepeatableSpec<Float> animationSpec, String label, Composer composer, int changed, int defaults) {
        return TransitionAnimations.animateFloat(transition, initialValue, targetValue, animationSpec, label, composer, changed, defaults);
    }
}
