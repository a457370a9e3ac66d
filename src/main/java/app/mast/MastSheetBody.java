/*
 * Composes the body of a sheet for one journal trade: invoke takes a ColumnScope, the Composer and
 * change flags, hands the captured trade to MastJournalKt.renderTradeSheet and returns
 * kotlin.Unit.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import global.tar.greatsage.data.MastStore;

public final class MastSheetBody implements kotlin.jvm.functions.Function3 {
    public final MastStore.JTrade $trade;

    public MastSheetBody(MastStore.JTrade trade) {
        this.$trade = trade;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope GlassSheetBody = (androidx.compose.foundation.layout.ColumnScope) receiver;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(GlassSheetBody, "$this$GlassSheetBody");
        // Skips only when the flags masked with 17 equal 16 and the composer allows skipping;
        // otherwise the sheet is rendered again.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-598751998, intValue, -1, "global.tar.greatsage.ui.screens.mast.MastScreen.<anonymous>.<anonymous>.<anonymous> (MastScreen.kt:174)");
        }
        // The receiver is only null-checked, not passed on; the trade captured at construction is
        // the sole input.
        MastJournalKt.renderTradeSheet(this.$trade, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }
}
