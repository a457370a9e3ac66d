/*
 * Renders a closed trade's profit or loss as a signed number in a fixed color. Kind 0 uses the
 * number's default size and weight, and any other kind renders it at 24 sp bold. Each body runs
 * only when Compose cannot skip it, and it is bracketed by trace events while tracing is on.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class MastLiveResultLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the body in invoke: 0 is the plain number, and every other value is the large bold
     * one.
     */
    public final int kind;
    public final ClosedTrade trade;
    public final long color;

    public MastLiveResultLambda(ClosedTrade closedTrade, long color, int kind) {
        this.kind = kind;
        this.trade = closedTrade;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int selected = this.kind;
        // The second argument is the Compose changed-flags int; its low two bits equal 2 only when
        // nothing the body reads has changed.
        int changed = ((Number) obj2).intValue();
        switch (selected) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when those bits are 2 and the composer reports it may
                // skip; skipToGroupEnd then keeps the slot table aligned without drawing anything.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1123040867, changed, -1, "global.tar.greatsage.ui.island.MastLive.result.<anonymous> (IslandTrade.kt:133)");
                    }
                    // Size and weight are passed as 0L and null with default mask 12, so
                    // islandNumber uses its own defaults for those two arguments.
                    FlowBodyKt.islandNumber(MastLive.INSTANCE.formatSignedPnl(this.trade.pnl), this.color, 0L, null, composer, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((changed & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(990324270, changed, -1, "global.tar.greatsage.ui.island.MastLive.result.<anonymous>.<anonymous> (IslandTrade.kt:137)");
                    }
                    // Size and weight are supplied here, so the default mask is 0.
                    FlowBodyKt.islandNumber(MastLive.INSTANCE.formatSignedPnl(this.trade.pnl), this.color, androidx.compose.ui.unit.TextUnitKt.getSp(24), app.font.FontWeight.BOLD, composer2, 3456, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
