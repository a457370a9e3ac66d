/*
 * Page content for a HorizontalPager over a trade's timeframes. For each page index it remembers a
 * composable lambda built from TradeAmountRow and hands it to renderZoomable, which hosts that
 * page's image. There is no skip check, so the body runs on every call from the pager.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import global.tar.greatsage.data.MastStore;

import java.util.List;

public final class TradePagerContent implements kotlin.jvm.functions.Function4 {
    public final MastStore.JTrade $t;
    public final List $timeframes;

    public TradePagerContent(MastStore.JTrade jTrade, List list) {
        this.$t = jTrade;
        this.$timeframes = list;
    }

    @Override
    public final Object invoke(Object scope, Object pageArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.pager.PagerScope pagerScope = (androidx.compose.foundation.pager.PagerScope) scope;
        int page = ((Number) pageArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1330947063, changed, -1, "global.tar.greatsage.ui.screens.mast.TradeSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MastJournal.kt:249)");
        }
        // rememberComposableLambda keeps one lambda object for this call site and swaps in the new
        // TradeAmountRow on each pass. renderZoomable therefore sees a stable instance while the
        // captured page index stays current.
        MastJournalKt.renderZoomable((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-392083645, true, new TradeAmountRow(this.$t, this.$timeframes, page), composer, 54), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
