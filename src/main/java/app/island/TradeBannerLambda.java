/*
 * Composes MastLive.INSTANCE.Mark with the argument 24 inside an optional trace section;
 * IslandLambdas2.tradeBanner wraps it once.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TradeBannerLambda implements Function2 {
    public static final TradeBannerLambda INSTANCE = new TradeBannerLambda();

    public final void invoke(Composer composer, int changed) {
        // When the low two changed bits equal 2 and the composer may skip, it keeps the previous
        // output by jumping to the group end.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1190764350, changed, -1, "global.tar.greatsage.ui.island.ComposableSingletons$IslandTradeKt.lambda-6.<anonymous> (IslandTrade.kt:133)");
        }
        MastLive.INSTANCE.Mark(24, composer, 54);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * The generic Function2 entry unboxes the changed int, delegates to the typed invoke, and
     * returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
