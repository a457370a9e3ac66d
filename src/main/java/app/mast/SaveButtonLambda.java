/*
 * Supplies the label for a text-button row slot by passing the fixed text "Save" and G0.v_2.d to
 * u3_2.b. It reuses the previous output when the change flags and the composer allow skipping, and
 * otherwise wraps the work in trace markers only while tracing runs.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import w0.u3_2;

public final class SaveButtonLambda implements kotlin.jvm.functions.Function3 {
    public static final SaveButtonLambda INSTANCE = new SaveButtonLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // The receiver scope is only null-checked; the label does not use it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-300069935, changed, -1, "global.tar.greatsage.ui.screens.mast.ComposableSingletons$RebuildScreenKt.lambda-3.<anonymous> (RebuildScreen.kt:239)");
            }
            RebuildColors.INSTANCE.getClass();
            u3_2.b("Save", null, G0.v_2.d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
