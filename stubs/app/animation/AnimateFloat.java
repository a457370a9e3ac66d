// Stands in for animation-core's animateFloatAsState (androidx.compose.animation.core.AnimateAsStateKt) under the
// invented name app.animation.AnimateFloat, in the compiled callers' short form (target, spec, label, composer,
// changed, default mask): the visibility threshold and the finished listener are left to the library's defaults
// (mask bits 2 and 4, which the callers set); the mask and changed slots are the library's own.
package app.animation;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class AnimateFloat {
    private AnimateFloat() {
    }

    public static State<Float> animateFloatAsState(float targetValue, AnimationSpec<Float> animationSpec, String label,
            Composer composer, int changed, int mask) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, label, null, composer, changed,
                mask | (1 << 2) | (1 << 4));
    }
}
