/*
 * Shows "till " followed by the lock value while MastLive's locked-until state holds one.
 * Otherwise it shows the signed total profit at 21 sp in bold. It holds no fields, so the single
 * INSTANCE is shared.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.text2.Strings;

import kotlin.Unit;

import app.font.FontWeight;


import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;

/* compiled from: IslandTrade.kt */
public final class TillTimeLambda implements Function2 {
    public static final TillTimeLambda INSTANCE = new TillTimeLambda();

    public TillTimeLambda() {
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int intValue = ((Number) second).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1863770092, intValue, -1, "global.tar.greatsage.ui.island.ComposableSingletons$IslandTradeKt.lambda-4.<anonymous> (IslandTrade.kt:103)");
            }
            // The state object is fetched once, but its value is read twice. Each read during
            // composition makes a change of lock state re-run this lambda.
            MutableState lockedUntil = MastLive.INSTANCE.getLockedUntilState();
            if (lockedUntil.getValue() != null) {
                // Separate replace-group keys keep the locked and unlocked branches in different
                // slots. The endReplaceGroup after the if closes whichever one was opened.
                composer.startReplaceGroup(-797117987);
                // The state value is appended after the "till " prefix to form the label.
                String text = Strings.concat("till ", lockedUntil.getValue());
                FlowBodyKt.islandLabel(text, IslandColors.Translucent, 0L, null, 0.0F, composer, 0, 28);
            } else {
                composer.startReplaceGroup(-797116137);
                MastLive islandTrade = MastLive.INSTANCE;
                // Passes an explicit size and weight, where ChartLockLambda passes 0L and null for
                // the same positions.
                FlowBodyKt.islandNumber(islandTrade.formatSignedPnl(islandTrade.totalProfit()), islandTrade.pnlColor(), TextUnitKt.getSp(21), FontWeight.bold, composer, 3456, 0);
            }
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
