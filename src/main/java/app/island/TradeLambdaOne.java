/*
 * Singleton composable body that calls MastLive's Mark with 24. It is skipped when Compose reports
 * nothing changed, and wrapped in trace events while tracing is on.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class TradeLambdaOne implements kotlin.jvm.functions.Function2 {
    public static final TradeLambdaOne INSTANCE = new TradeLambdaOne();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Runs unless the low two changed bits are 2 and the composer allows skipping; in that
        // case skipToGroupEnd keeps group positions intact.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-456105732, changed, -1, "global.tar.greatsage.ui.island.ComposableSingletons$IslandTradeKt.lambda-1.<anonymous> (IslandTrade.kt:92)");
            }
            MastLive islandTrade = MastLive.INSTANCE;
            islandTrade.Mark(24, composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
