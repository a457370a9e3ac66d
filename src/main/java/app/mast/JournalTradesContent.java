/*
 * Card content that lists journal trades. For each trade in $trades it draws a tradeRow whose
 * click handler forwards that trade to $onTradeClick. Each handler is kept with remember and
 * rebuilt only when the callback or the trade instance changes, so a row keeps the same lambda
 * across recompositions. The whole body may be skipped when the changed flags and the composer
 * allow it.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import global.tar.greatsage.data.MastStore;

import java.util.Iterator;
import java.util.List;

public final class JournalTradesContent implements kotlin.jvm.functions.Function3 {
    public final List<MastStore.JTrade> $trades;
    public final kotlin.jvm.functions.Function1 $onTradeClick;

    public JournalTradesContent(List<MastStore.JTrade> list, kotlin.jvm.functions.Function1 onTradeClick) {
        this.$trades = list;
        this.$onTradeClick = onTradeClick;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$MastCard");
        // The body runs unless the force bit is clear, bit 16 is set and the composer is skipping.
        // In that case skipToGroupEnd reuses the previous output.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1521163183, intValue, -1, "global.tar.greatsage.ui.screens.mast.JournalTab.<anonymous>.<anonymous>.<anonymous> (MastJournal.kt:100)");
            }
            Iterator<MastStore.JTrade> iterator = this.$trades.iterator();
            while (iterator.hasNext()) {
                MastStore.JTrade jTrade = iterator.next();
                // A replace group per trade gives each row's remembered handler its own slot. An
                // empty list emits no rows and no groups.
                composer.startReplaceGroup(267798952);
                kotlin.jvm.functions.Function1 onTradeClick = this.$onTradeClick;
                boolean changed = composer.changed(onTradeClick) | composer.changedInstance(jTrade);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // TradeClickAction is built with variant 1, and the result is later cast to
                    // Function0, so that class must implement it.
                    rememberedValue = new TradeClickAction(onTradeClick, jTrade, 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedValue;
                composer.endReplaceGroup();
                MastHomeKt.tradeRow(jTrade, false, onClick, composer, 0, 2);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
