/*
 * Composable body that emits one row per trade in the given list. Each row gets a click action
 * bound to that trade and to the shared onTrade callback. invoke honours the composer's skip
 * request and then loops over the trades; an empty list emits no rows.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import global.tar.greatsage.data.MastStore;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TradeListContent implements Function3 {
    /**
     * Each element is cast to MastStore.JTrade in the loop, so every item must be one.
     */
    public final List trades;
    public final Function1 onTrade;

    public TradeListContent(List list, Function1 function1) {
        this.trades = list;
        this.onTrade = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-691797971, intValue, -1, "global.tar.greatsage.ui.screens.mast.PositionsTab.<anonymous>.<anonymous> (MastPositions.kt:76)");
            }
            Iterator it = this.trades.iterator();
            while (it.hasNext()) {
                MastStore.JTrade jTrade = (MastStore.JTrade) it.next();
                // Each row's remembered action sits in its own replace group, so the remembered
                // slots line up by position from one composition to the next.
                composer.startReplaceGroup(-782552746);
                Function1 function1 = this.onTrade;
                // The non-short-circuit | makes both change checks run, so each one records its
                // value in the slot table. The action is rebuilt when the callback or the trade
                // instance changes, or when the slot is still empty on the first pass.
                boolean changed = composer.changed(function1) | composer.changedInstance(jTrade);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new TradeClickAction(function1, jTrade, 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 function0 = (Function0) rememberedValue;
                composer.endReplaceGroup();
                // The row receives the trade, false and the remembered action, which stays the
                // same object across recompositions while its inputs are unchanged.
                MastHomeKt.tradeRow(jTrade, false, function0, composer, 0, 2);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
