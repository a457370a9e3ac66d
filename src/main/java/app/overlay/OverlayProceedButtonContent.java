/*
 * Supplies the content for a filled button's row scope, which must be non-null. It passes the
 * label "Proceed" and a 13 sp size with the composer to a composable call. The class holds no
 * state, so the single INSTANCE serves every use.
 */
package app.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class OverlayProceedButtonContent implements kotlin.jvm.functions.Function3 {
    public static final OverlayProceedButtonContent INSTANCE = new OverlayProceedButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // With the force bit clear and the parameter bit set, and with the composer allowing
        // skips, the group is skipped instead of being emitted again.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            // Trace start and end are both guarded by the same check, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-926681273, changed, -1, "global.tar.greatsage.service.ComposableSingletons$SageOverlayManagerKt.lambda-5.<anonymous> (SageOverlayManager.kt:2815)");
            }
            w0.u3_2.b("Proceed", null, 0L, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
