/*
 * Shows either a "Chart locked" label or the current signed profit figure, depending on whether
 * MastLive's locked-until state holds a value. It holds no fields, so the single INSTANCE serves
 * every caller.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/* compiled from: IslandTrade.kt */
public final class ChartLockLambda implements Function2 {
    public static final ChartLockLambda INSTANCE = new ChartLockLambda();

    public ChartLockLambda() {
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int intValue = ((Number) second).intValue();
        // When the caller's mask marks the input as unchanged (low two bits equal 2) and the
        // composer is skipping, the whole body is skipped.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-220427557, intValue, -1, "global.tar.greatsage.ui.island.ComposableSingletons$IslandTradeKt.lambda-2.<anonymous> (IslandTrade.kt:93)");
            }
            // Reading the state value during composition ties this lambda to it, so a change of
            // lock state re-runs it.
            if (MastLive.INSTANCE.getLockedUntilState().getValue() != null) {
                // Each branch opens a replace group with its own key, so switching branches
                // replaces the slots rather than reusing them. The single endReplaceGroup after
                // the if closes whichever group was opened.
                composer.startReplaceGroup(482725907);
                FlowBodyKt.islandLabel("Chart locked", IslandColors.Translucent, 0L, null, 0.0F, composer, 6, 28);
            } else {
                composer.startReplaceGroup(482727469);
                MastLive islandTrade = MastLive.INSTANCE;
                FlowBodyKt.islandNumber(islandTrade.formatSignedPnl(islandTrade.totalProfit()), islandTrade.pnlColor(), 0L, null, composer, 0, 12);
            }
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
