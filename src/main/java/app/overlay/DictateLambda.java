/*
 * Compose content lambda for the dictation overlay that plays one of two roles, chosen by kind.
 * Kind 0 renders the overlay through ModifierExt.render. Any other kind passes the overlay's busy
 * and visible flags to another composable. Both branches skip their body when Compose reports
 * unchanged inputs, and both wrap the work in trace events while tracing is on.
 */
package app.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.overlay.ModifierExt;

public final class DictateLambda implements Function2 {
    /**
     * 0 selects the main overlay content; every other value selects the busy/visible variant.
     */
    public final int kind;
    public final SageDictateOverlay controller;

    public DictateLambda(SageDictateOverlay controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Low two bits equal to 2 mean the inputs did not change, so a composer that can
                // skip jumps to the group end and nothing is drawn.
                if ((i & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(105468442, i, -1, "global.tar.greatsage.service.SageDictate.show.<anonymous>.<anonymous> (SageDictate.kt:156)");
                }
                ModifierExt.render(controller, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((i & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-808503673, i, -1, "global.tar.greatsage.service.SageDictate.showTarget.<anonymous>.<anonymous> (SageDictate.kt:258)");
                }
                SageDictateOverlay overlay = this.controller;
                // The current values of busyState and visibleState are read at this moment and
                // cast to Boolean for the call.
                android.support.v4.media.session.b_2.c((Boolean) overlay.busyState.getValue(), (Boolean) overlay.visibleState.getValue(), composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
