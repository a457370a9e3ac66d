// Adapter standing in for androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState under the
// name app.anim.AnimateFloat: animate(target, spec, label, composer, changed, mask) passes the default
// visibility threshold and no finished listener; changed and mask are the real function's flags.
package app.anim;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class AnimateFloat {
    private AnimateFloat() {
    }

    public static State<Float> animate(float targetValue, AnimationSpec<Float> animationSpec, String label,
            Composer composer, int changed, int mask) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, label, null, composer,
                changed, mask);
    }
}
