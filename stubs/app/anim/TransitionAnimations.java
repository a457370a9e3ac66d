// Stands in for androidx.compose.animation.core's infinite-transition calls under the invented name
// app.anim.TransitionAnimations, in the argument order of the compiled callers (the same forms as the
// short-named Y.f_2, which it hands on to): tween (duration, delay, easing, default mask), infiniteRepeatable
// (animation, repeat mode 1 = Restart / 2 = Reverse, start offset, default mask) and animateFloat, whose State comes wrapped as animation.AnimatedFloat.
package app.anim;

import Y.f_2;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import animation.AnimatedFloat;
import androidx.compose.animation.core.InfiniteTransitionKt;

public final class TransitionAnimations {
    private TransitionAnimations() {
    }

    public static <T> TweenSpec<T> tween(int durationMillis, int delayMillis, Easing easing, int mask) {
        return f_2.s(durationMillis, delayMillis, easing, mask);
    }

    public static <T> InfiniteRepeatableSpec<T> infiniteRepeatable(DurationBasedAnimationSpec<T> animation, int repeatMode, long initialStartOffset, int mask) {
        return f_2.p(animation, repeatMode, initialStartOffset, mask);
    }

    public static AnimatedFloat animateFloat(InfiniteTransition transition, float initialValue, float targetValue,
            InfiniteRepeatableSpec<Float> animationSpec, String label, Composer composer, int changed, int defaults) {
        return new AnimatedFloat(InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, animationSpec, label, composer, changed, defaults));
    }
}
