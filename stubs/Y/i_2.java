// Stands in for: androidx.compose.animation.core.AnimateAsStateKt under its short name
// (b = animateFloatAsState(value, spec, label) with the visibility threshold and finish listener
// left to the library's defaults: the compiled calls pass the full function's changed/default masks).
package Y;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class i_2 {
    private i_2() {
    }

    public static State<Float> b(float targetValue, AnimationSpec<Float> animationSpec, String label, Composer composer, int changed, int defaults) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, label, null, composer, changed, defaults | 0b10100);
    }
}
