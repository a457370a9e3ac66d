/*
 * Content of the Mast modal bottom sheet, which only forwards its four captures. It wraps them in
 * a GlassSheetContent, turns that into a remembered composable lambda and hands it to
 * GlassSheetBody, which composes the actual sheet layout.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.chart.VeilKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.layout.ColumnScope;
import global.tar.greatsage.data.MastStore;
import kotlin.jvm.internal.Intrinsics;

public final class ModalSheetContent implements Function3 {

    /**
     * Passed straight through to GlassSheetContent without being read here.
     */
    public final MastStore.Status status;

    public final MutableState sheetOpen;

    public final MutableState rebuilding;

    public final MutableState confirmOpen;

    /**
     * Stores the same four captures GlassSheetContent needs, in the same order.
     */
    public ModalSheetContent(MastStore.Status status, MutableState sheetOpen$delegate, MutableState rebuilding$delegate, MutableState confirmOpen$delegate) {
        this.status = status;
        this.sheetOpen = sheetOpen$delegate;
        this.rebuilding = rebuilding$delegate;
        this.confirmOpen = confirmOpen$delegate;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope ModalBottomSheet = (androidx.compose.foundation.layout.ColumnScope) receiver;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(ModalBottomSheet, "$this$ModalBottomSheet");
        // Nothing changed since the last composition: skip the body
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(615195459, intValue, -1, "global.tar.greatsage.ui.screens.mast.MastScreen.<anonymous> (MastScreen.kt:157)");
            }
            // The lambda key matches the trace key inside GlassSheetContent, and
            // rememberComposableLambda keeps one lambda object across passes while updating it
            // with the newly built GlassSheetContent and its current captures.
            VeilKt.GlassSheetBody(null, ComposableLambdaKt.rememberComposableLambda(1802650880, true, new GlassSheetContent(this.status, this.sheetOpen, this.rebuilding, this.confirmOpen), composer, 54), composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
