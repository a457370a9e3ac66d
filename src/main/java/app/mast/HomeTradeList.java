/*
 * Lists at most four trades inside a card. Each row gets a click callback that binds onTradeClick
 * to that trade. The callback is remembered per row and rebuilt only when the handler or the trade
 * changes.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.layout.ColumnScope;
import global.tar.greatsage.data.MastStore;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class HomeTradeList implements Function3 {

    /**
     * Trades in display order; only the first four are ever read.
     */
    public final List trades;

    /**
     * Handler the row callbacks wrap; it is called with the clicked trade.
     */
    public final Function1 onTradeClick;

    public HomeTradeList(List list, Function1 function1) {
        this.trades = list;
        this.onTradeClick = function1;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope MastCard = (androidx.compose.foundation.layout.ColumnScope) receiver;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(MastCard, "$this$MastCard");
        // Nothing changed since the last composition: skip the body
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1968953486, intValue, -1, "global.tar.greatsage.ui.screens.mast.HomeTab.<anonymous>.<anonymous>.<anonymous> (MastHome.kt:117)");
            }
            // Only the first four trades are listed
            for (final MastStore.JTrade jTrade : (List<MastStore.JTrade>) CollectionsKt.take(this.trades, 4)) {
                // A replace group per iteration keeps each row's remembered callback in its own
                // slot.
                composer.startReplaceGroup(441918974);
                Function1 function1 = this.onTradeClick;
                // The non-short-circuit | makes both change checks run, so each one records its
                // current value even when the first already reports a change.
                boolean changed = composer.changed(function1) | composer.changedInstance(jTrade);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new TradeClickAction(function1, jTrade, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 function0 = (Function0) rememberedValue;
                composer.endReplaceGroup();
                // The rows are composed in list order, and each gets the callback that matches its
                // trade.
                MastHomeKt.tradeRow(jTrade, false, function0, composer, 48, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
