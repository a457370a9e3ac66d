// Stands in for: short-named statics of androidx.compose.animation.core merged under Y.f_2:
// a = Animatable(Float), s = tween, r = spring, p = infiniteRepeatable, q = rememberInfiniteTransition,
// g = InfiniteTransition.animateFloat, o = CoroutineContext.durationScale. The last int of s, r and p
// is the Kotlin default mask (a set bit = the library's default); q and g take the Compose
// composer/changed/default arguments in the order the compiled calls pass them.
package Y;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimationConstants;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.coroutines.CoroutineContext;

public final class f_2 {
    private f_2() {
    }

    private static boolean given(int mask, int bit) {
        return (mask & (1 << bit)) == 0;
    }

    public static Animatable<Float, AnimationVector1D> a(float initialValue) {
        return AnimatableKt.Animatable(initialValue, Spring.DefaultDisplacementThreshold);
    }

    public static <T> TweenSpec<T> s(int durationMillis, int delayMillis, Easing easing, int mask) {
        return AnimationSpecKt.tween(
                given(mask, 0) ? durationMillis : AnimationConstants.DefaultDurationMillis,
                given(mask, 1) ? delayMillis : 0,
                given(mask, 2) && easing != null ? easing : EasingKt.getFastOutSlowInEasing());
    }

    public static <T> SpringSpec<T> r(float dampingRatio, float stiffness, T visibilityThreshold, int mask) {
        return AnimationSpecKt.spring(
                given(mask, 0) ? dampingRatio : Spring.DampingRatioNoBouncy,
                given(mask, 1) ? stiffness : Spring.StiffnessMedium,
                given(mask, 2) ? visibilityThreshold : null);
    }

    /** repeatMode as the compiled calls pass it: 1 = Restart, 2 = Reverse. */
    public static <T> InfiniteRepeatableSpec<T> p(DurationBasedAnimationSpec<T> animation, int repeatMode, long initialStartOffset, int mask) {
        RepeatMode mode = given(mask, 1) && repeatMode == 2 ? RepeatMode.Reverse : RepeatMode.Restart;
        return compat.compose.AnimationHelpers.infiniteRepeatable(animation, mode, given(mask, 2) ? initialStartOffset : 0L);
    }

    public static InfiniteTransition q(int changed, int defaults, Composer composer, String label) {
        return InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, defaults);
    }

    public static State<Float> g(InfiniteTransition transition, float initialValue, float targetValue,
            InfiniteRepeatableSpec<Float> animationSpec, String label, Composer composer, int changed, int defaults) {
        return InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, animationSpec, label, composer, changed, defaults);
    }

    public static float o(CoroutineContext context) {
        return SuspendAnimationKt.getDurationScale(context);
    }
}
