// Stands in for animation-core's tween (androidx.compose.animation.core.AnimationSpecKt.tween) under the invented
// name compose.animation.spec.AnimationSpecs.spec (duration, delay, easing, default mask), handing on to Y.f_2.s.
package compose.animation.spec;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;

public final class AnimationSpecs {
    private AnimationSpecs() {
    }

    public static <T> TweenSpec<T> spec(int durationMillis, int delayMillis, Easing easing, int mask) {
        return Y.f_2.s(durationMillis, delayMillis, easing, mask);
    }
}
