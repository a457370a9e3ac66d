// Stands in for androidx.compose.animation.core's tween / infiniteRepeatable /
// InfiniteTransition.animateFloat under the invented name app.animation.SpringSpec (NavBarComponents' calls),
// handing on to app.anim.TransitionAnimations; its animateFloat State comes wrapped with the field animatedState.
package app.animation;

import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import app.anim.TransitionAnimations;

public final class SpringSpec {
    private SpringSpec() {
    }

    /** The State of an infinite-transition float, as its callers read it. */
    public static final class AnimatedValue {
        public final State<Float> animatedState;

        AnimatedValue(State<Float> animatedState) {
            this.animatedState = animatedState;
        }
    }

    public static <T> TweenSpec<T> tween(int durationMillis, int delayMillis, Easing easing, int mask) {
        return TransitionAnimations.tween(durationMillis, delayMillis, easing, mask);
    }

    public static <T> InfiniteRepeatableSpec<T> infiniteRepeatable(DurationBasedAnimationSpec<T> animation, int repeatMode, long initialStartOffset, int mask) {
        return TransitionAnimations.infiniteRepeatable(animation, repeatMode, initialStartOffset, mask);
    }

    public static AnimatedValue animateFloat(InfiniteTransition transition, float initialValue, float targetValue,
            InfiniteRepeatableSpec<Float> animationSpec, String label, Composer composer, int changed, int defaults) {
        return new AnimatedValue(TransitionAnimations.animateFloat(transition, initialValue, targetValue, animationSpec, label,
                composer, changed, defaults).state);
    }
}
