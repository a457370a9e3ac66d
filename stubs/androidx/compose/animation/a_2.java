// Stands in for the shrunk animation class androidx.compose.animation.a_2 that the compiled callers use:
// d is AnimatedVisibility(visible, ...) and b the ColumnScope AnimatedVisibility; both hand on
// to AnimatedVisibilityKt.
package androidx.compose.animation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class a_2 {
    private a_2() {
    }

    /** b with the content as the ComposableLambda the compiled callers build (KugiriActivityKt's task card). */
    @SuppressWarnings("unchecked")
    public static void b(ColumnScope scope, boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            androidx.compose.runtime.internal.ComposableLambda content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(scope, visible, modifier, enter, exit, label,
                (Function3<? super AnimatedVisibilityScope, ? super Composer, ? super Integer, Unit>) (Function3) content, composer, changed, defaults);
    }

    /** d with the content as the ComposableLambda the compiled Kotlin callers (ScreenLambda3) build. */
    @SuppressWarnings("unchecked")
    public static void d(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            androidx.compose.runtime.internal.ComposableLambda content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label,
            (Function3<? super AnimatedVisibilityScope, ? super Composer, ? super Integer, Unit>) (Function3) content,
            composer, changed, defaults);
    }
}
