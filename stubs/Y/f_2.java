// Stands in for: short-named statics of androidx.compose.animation.core merged under Y.f_2:
// s = tween, r = spring, p = infiniteRepeatable. The last int of s, r and p
// is the Kotlin default mask (a set bit = the library's default).
package Y;

import androidx.compose.animation.core.AnimationConstants;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;

public final class f_2 {
    private f_2() {
    }

    private static boolean given(int mask, int bit) {
        return (mask & (1 << bit)) == 0;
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
}
