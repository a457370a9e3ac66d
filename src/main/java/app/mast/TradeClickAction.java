/*
 * A zero-argument action that stores a trade and a one-argument callback, and passes the trade to
 * the callback when invoked.
 */
package app.mast;

import global.tar.greatsage.data.MastStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Hands the trade to the callback when invoked.
public final class TradeClickAction implements Function0 {
    public final int kind;
    public final Function1 onTrade;
    public final MastStore.JTrade trade;

    public TradeClickAction(Function1 onTrade, MastStore.JTrade trade, int i) {
        this.kind = i;
        this.onTrade = onTrade;
        this.trade = trade;
    }

    @Override
    public final Object invoke() {
        // The kind selects a branch, but all three branches make the same call with the same trade
        // and return Unit.
        switch (this.kind) {
            case 0:
                this.onTrade.invoke(this.trade);
                return Unit.INSTANCE;
            case 1:
                this.onTrade.invoke(this.trade);
                return Unit.INSTANCE;
            default:
                this.onTrade.invoke(this.trade);
                return Unit.INSTANCE;
        }
    }
}
