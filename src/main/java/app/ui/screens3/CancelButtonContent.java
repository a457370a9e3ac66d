/*
 * Supplies the fixed content of an outlined button as a stateless singleton. The three-argument
 * invoke unboxes the changed flags and delegates to the typed invoke, which passes the label
 * "Cancel" with a 12 sp size to w0.u3_2.b.
 */
package app.ui.screens3;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class CancelButtonContent implements Function3 {
    public static final CancelButtonContent INSTANCE = new CancelButtonContent();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope OutlinedButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
        // Skips work when the changed flags report nothing new and the composer allows skipping;
        // the lambda captures nothing, so no other input could change its output.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // Trace start and end are guarded by the same isTraceInProgress check, so each start is
        // paired with an end.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(407158150, $changed, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ActivityScreenKt.lambda-4.<anonymous> (ActivityScreen.kt:306)");
        }
        w0.u3_2.b("Cancel", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131062);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
