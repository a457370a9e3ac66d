/*
 * Page content for a HorizontalPager that shows one trade image per timeframe. Page N draws Shot
 * with Crop scaling at the timeframe in entry N of $timeframes. The image's modifier gets a click
 * handler built from StateSetter3, which captures the page index and the shared $expanded state.
 * The handler is remembered and rebuilt only when the page index is reported as changed or nothing
 * is remembered yet.
 */
package app.mast;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.ui.screens3.StateSetter3;

import global.tar.greatsage.data.MastStore;

import java.util.List;

public final class TradePagerPage implements kotlin.jvm.functions.Function4 {
    public final MutableState $expanded;
    public final MastStore.JTrade $t;
    public final List $timeframes;

    public TradePagerPage(MastStore.JTrade jTrade, List list, MutableState mutableState) {
        this.$t = jTrade;
        this.$timeframes = list;
        this.$expanded = mutableState;
    }

    @Override
    public final Object invoke(Object scope, Object pageArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.pager.PagerScope pagerScope = (androidx.compose.foundation.pager.PagerScope) scope;
        int page = ((Number) pageArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1685424589, changed, -1, "global.tar.greatsage.ui.screens.mast.TradeSheet.<anonymous>.<anonymous> (MastJournal.kt:198)");
        }
        // page must be a valid index into $timeframes, and the first value of its Pair is the
        // timeframe.
        long timeframe = ((Number) ((kotlin.Pair) this.$timeframes.get(page)).getFirst()).longValue();
        Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
        composer.startReplaceGroup(-1175981978);
        boolean pageFlagSet = false;
        // Mask 112 isolates the page parameter's bits. For example, 0 XOR 48 gives 48, so
        // composer.changed(page) is asked. 32 sets pageFlagSet without asking. 16 gives 32, so
        // neither test is true and the remembered handler is kept.
        boolean pageChanged = ((changed & 112) ^ 48) > 32 && composer.changed(page);
        if ((changed & 48) == 32) {
            pageFlagSet = true;
        }
        Object rememberedValue = composer.rememberedValue();
        if (pageChanged || pageFlagSet || rememberedValue == Composer.Companion.getEmpty()) {
            // The handler captures this page, $expanded and variant 2. It is rebuilt when either
            // page test fires or the slot is empty.
            rememberedValue = new StateSetter3(page, this.$expanded, 2);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceGroup();
        // The remembered handler goes in as the Function0 argument of a_2.g on the full-size
        // modifier.
        MastHomeKt.Shot(this.$t, timeframe, androidx.compose.foundation.a_2.g(fillElement, false, null, (kotlin.jvm.functions.Function0) rememberedValue, 7), androidx.compose.ui.layout.ContentScale.Companion.getCrop(), composer, 3072, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
