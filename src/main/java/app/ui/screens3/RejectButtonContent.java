/*
 * Draws a close icon followed by the text "Reject", as a shared three-argument composable lambda.
 * The icon's modifier is built from 14. The label's fourth argument is the value returned by
 * OverlayUtilsKt.spacerWithUnits, which is called with 4 and the composer before the text call
 * runs.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.components3.Icons;
import app.overlay.OverlayUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RejectButtonContent implements Function3 {
    public static final RejectButtonContent INSTANCE = new RejectButtonContent();

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Composer composer2 = (Composer) p1;
        int i = ((Number) p2).intValue();
        // Recomposition skips the body only when bit 16 of i is set, bit 1 is clear, and the
        // composer allows skipping; otherwise both the icon and the label are emitted again.
        if ((i & 17) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1396378831, i, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ActivityScreenKt.lambda-6.<anonymous> (ActivityScreen.kt:331)");
            }
            androidx.compose.ui.graphics.vector.ImageVector closeIcon = Icons.closeIcon;
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            w0.k1_2.b(closeIcon, null, androidx.compose.foundation.layout.c_2.o(modifierCompanion, 14), 0L, composer2, 438, 8);
            // The label passes 0L as its color argument. The value from spacerWithUnits is
            // computed first, as an argument, so that call always runs before the text is emitted.
            w0.u3_2.b("Reject", null, 0L, OverlayUtilsKt.spacerWithUnits(modifierCompanion, 4, composer2, 6, 12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3078, 0, 131062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
