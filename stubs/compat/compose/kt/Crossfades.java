// Stands in for: a.a_2.d, the compiled form of animation's Crossfade(targetState, modifier, animationSpec, label,
// content) as the Kotlin files written in compiled form call it (ScreenLambda4's dashboard board scene), with the
// composer and flags. Kotlin cannot call the short-named file class nor pass a composer to a composable; Java can, so
// the member hands on to CrossfadeKt.Crossfade with every parameter given.
package compat.compose.kt;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class Crossfades {
    private Crossfades() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void d(Object targetState, Modifier modifier, FiniteAnimationSpec animationSpec, String label,
            Function3 content, Composer composer, int changed) {
        CrossfadeKt.Crossfade(targetState, modifier, animationSpec, label, content, composer, changed, 0);
    }
}
