// Stands in for animation-core's animateIntAsState under the invented name app.motion.AnimatedValues, in the
// compiled caller's argument order (target, spec, composer; the label and the finished listener take their
// defaults); it hands on to AnimateAsStateKt.
package app.motion;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class AnimatedValues {
    private AnimatedValues() {
    }

    public static State<Integer> animateInt(int target, AnimationSpec<Integer> spec, Composer composer) {
        return AnimateAsStateKt.animateIntAsState(target, spec, null, null, composer, 0, 12);
    }
}
