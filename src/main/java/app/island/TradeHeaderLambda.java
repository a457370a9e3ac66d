/*
 * Opens the trade island for the first trade in MastLive's trades state. It hands that trade to
 * both TradeCompose slots of islandOpen, with the shared tillTime lambda between them.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TradeHeaderLambda implements Function2 {
    public static final TradeHeaderLambda INSTANCE = new TradeHeaderLambda();

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(250928793, changed, -1, "global.tar.greatsage.ui.island.ComposableSingletons$IslandTradeKt.lambda-5.<anonymous> (IslandTrade.kt:96)");
        }
        // firstOrNull yields null for an empty list, and in that case both TradeCompose lambdas
        // receive a null record. Reading the State during composition also ties this group to
        // changes in the trade list.
        TradeRecord tradeRecord = (TradeRecord) CollectionsKt.firstOrNull((List) MastLive.INSTANCE.getTradesState().getValue());
        // TradeCompose mode 0 fills the first slot and mode 1 fills the third. tillTime is the
        // prebuilt singleton from IslandLambdas2, so it is not remembered here.
        FlowBodyKt.islandOpen((Function2) ComposableLambdaKt.rememberComposableLambda(-774190963, true, new TradeCompose(tradeRecord, 0), composer, 54), (Function2) IslandLambdas2.tillTime, (Function2) ComposableLambdaKt.rememberComposableLambda(206763851, true, new TradeCompose(tradeRecord, 1), composer, 54), composer, 438);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
