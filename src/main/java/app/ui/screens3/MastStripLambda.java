/*
 * Composes a status strip for the trading week from a MastStore.Status: a row holding a column
 * with a headline and a detail line, then an optional column for the first open trade. Every
 * layout node is built the same way: check the applier, start a reusable node, create it when
 * inserting or reuse it otherwise, then apply the measure policy, composition locals, key hash and
 * modifier. The status is captured at construction and read only inside invoke, so a new status
 * needs a new lambda instance.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.mast.MastParts;
import app.theme.AppFonts;
import app.theme.TextStyles;
import global.tar.greatsage.data.MastStore;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

public final class MastStripLambda implements kotlin.jvm.functions.Function3 {
    public final MastStore.Status status;

    public MastStripLambda(MastStore.Status status) {
        this.status = status;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Board");
        // Skipping needs both the flag pattern (16 under mask 17) and the composer's permission;
        // otherwise the whole strip is rebuilt.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(443531554, intValue, -1, "global.tar.greatsage.ui.screens.MastStrip.<anonymous> (DashboardScreen.kt:1815)");
            }
            androidx.compose.ui.Alignment.Vertical rowAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            // The row places children from the start and centres them vertically.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Node operations need an applier; without one, invalidApplier is called before any
            // node work begins.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition the node is created; on recomposition the existing node is
            // reused, and the setters below update its properties.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // The measure-policy, locals, key-hash and modifier setters fetched here are reused
            // for the text column below.
            Composer rowComposer = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(rowComposer, currentCompositionLocalMap, setLocals);
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is pushed only when the node is new or the remembered hash differs, so
            // an unchanged hash is not rewritten on every recomposition.
            if (rowComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowComposer.rememberedValue(), currentCompositeKeyHash)) {
                L0.L_2.u(currentCompositeKeyHash, rowComposer, currentCompositeKeyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(rowComposer, rowModifier, setModifier);
            e0.s0 rowScope = e0.s0.a;
            MastStore.Status status = this.status;
            // Headline text and its colour, picked from the week's state.
            kotlin.Pair headline;
            // The checks run in order. A week that has not started shows Not started even if it is
            // also locked or a trading day, and a locked week outranks a trading day.
            if (!status.getStarted()) {
                long color = DashboardScreenKt.mutedInk;
                // The colour is boxed into a Color object so it can travel in the Pair, and it is
                // unboxed again below.
                androidx.compose.ui.graphics.Color boxedColor = G0.v_2.a(color);
                headline = new kotlin.Pair("Not started", boxedColor);
            } else if (status.getWeekLocked()) {
                // The dashboard's gold is its warning-side accent, amberAccent (DashboardScreenColors.kt).
                long color = DashboardScreenKt.amberAccent;
                androidx.compose.ui.graphics.Color boxedColor = G0.v_2.a(color);
                headline = new kotlin.Pair("Week closed", boxedColor);
            } else if (status.getTradingDay()) {
                long color = DashboardScreenKt.sageAccent;
                androidx.compose.ui.graphics.Color boxedColor = G0.v_2.a(color);
                headline = new kotlin.Pair("Trading day", boxedColor);
            } else {
                long color = G0.v_2.d;
                androidx.compose.ui.graphics.Color boxedColor = G0.v_2.a(color);
                headline = new kotlin.Pair("Rest day", boxedColor);
            }
            // Text and colour come out of the Pair together, so every branch above must supply
            // both.
            String title = (String) headline.getFirst();
            long titleColor = G0.v_2.unbox(headline.getSecond());
            androidx.compose.ui.Modifier weightedModifier = rowScope.a(modifier, 1.0F, true);
            // The text column stacks its lines from the top and aligns them to the start.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap1 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = z0.a_2.d(composer, weightedModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // setUpNode receives the same measure-policy and locals setters that the row applied
            // one by one.
            Composer columnComposer = app.text2.Strings.setUpNode(composer, columnPolicy, setMeasurePolicy, currentCompositionLocalMap1, setLocals);
            if (columnComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnComposer.rememberedValue(), currentCompositeKeyHash1)) {
                L0.L_2.u(currentCompositeKeyHash1, columnComposer, currentCompositeKeyHash1, setKeyHash);
            }
            Updater.set_impl_2(columnComposer, columnModifier, setModifier);
            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.fontFamily;
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            w0.u3_2.b(title, null, titleColor, TextUnitKt.getSp(20), null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1772544, 0, 130962);
            String detail;
            // The detail line tests tradingDay alone, so an unstarted or locked week that is still
            // a trading day shows the trade count and risk, not the next date.
            if (status.getTradingDay()) {
                // The count is max minus today, shown as is, so it goes negative if today exceeds
                // max. For example, max 3 and today 1 give "2 of 3 trades left".
                // The risk left is written as the risk meter writes it (MastParts.formatMoney).
                detail = status.getMaxTrades() - status.getTradesToday() + " of " + status.getMaxTrades()
                        + " trades left \u00b7 " + MastParts.formatMoney(status.getRiskLeft()) + " risk left";
            } else {
                // A null next trading day leaves the detail line empty.
                String nextTradingDay = status.getNextTradingDay();
                Object fallback = nextTradingDay;
                if (fallback != null) {
                    // Shows the raw date when it cannot be parsed.
                    Object formatted;
                    try {
                        // LocalDate.parse expects ISO year-month-day text. The pattern yields a
                        // weekday abbreviation, the day and a month abbreviation, and
                        // Locale.ENGLISH keeps those names in English whatever the device locale.
                        formatted = LocalDate.parse(nextTradingDay)
                                .format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH));
                    } catch (Throwable e) {
                        // Any Throwable, not only a parse error, is wrapped as a Result failure
                        // and then tested in the next statement.
                        formatted = kotlin.ResultKt.createFailure(e);
                    }
                    detail = "Next trading day " + (!(formatted instanceof kotlin.Result.Failure) ? formatted : fallback);
                    if (detail == null) {
                        detail = "";
                    }
                } else {
                    detail = "";
                }
            }
            long detailSize = TextUnitKt.getSp(12.5);
            long detailColor;
            // The muted colour is kept so the trade caption further down can reuse it.
            long mutedColor = detailColor = DashboardScreenKt.mutedInk;
            w0.u3_2.b(detail, null, detailColor, detailSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456,
                    0, 131058);
            // Closes the text column node opened above.
            composer.endNode();
            // Only the first open trade is shown; an empty list gives null, and the trade column
            // is then left out.
            MastStore.Trade trade = (MastStore.Trade) kotlin.collections.CollectionsKt.firstOrNull(status.getOpen());
            // The optional trade column sits inside a replace group keyed by this constant, so it
            // is inserted or removed as one unit.
            composer.startReplaceGroup(-304660559);
            if (trade != null) {
                androidx.compose.ui.Alignment.Horizontal tradeAlignment = androidx.compose.ui.Alignment.Companion.getEnd();
                // The trade column stacks from the top and aligns its lines to the end.
                androidx.compose.ui.layout.MeasurePolicy tradePolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), tradeAlignment, composer, 48);
                int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier tradeModifier = z0.a_2.d(composer, modifier);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 tradeConstructor = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(tradeConstructor);
                } else {
                    composer.useNode();
                }
                // This column fetches its setters from ComposeUiNode.Companion again rather than
                // reusing the row's.
                Composer tradeComposer = Updater.constructor_impl(composer);
                Updater.set_impl_2(tradeComposer, tradePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set_impl_2(tradeComposer, currentCompositionLocalMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 setTradeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (tradeComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(tradeComposer.rememberedValue(), currentCompositeKeyHash2)) {
                    L0.L_2.u(currentCompositeKeyHash2, tradeComposer, currentCompositeKeyHash2, setTradeKeyHash);
                }
                Updater.set_impl_2(tradeComposer, tradeModifier, ComposeUiNode.Companion.getSetModifier());
                // The profit as the mast cards write a signed amount (formatSignedCurrency: "+$12.00").
                String profitText = MastParts.formatSignedCurrency(trade.getProfit());
                TextStyles.INSTANCE.getClass();
                // The emphasised figure is the unsized amount style, sized here to 18 sp.
                androidx.compose.ui.text.TextStyle profitStyle = g1.K_2.a(TextStyles.amount, 0L, TextUnitKt.getSp(18), null, null, null, null, 0L, null, null, 0, 0L, null,
                        null, 16777213);
                // A profit of exactly zero counts as a gain and takes sage; any loss takes amber.
                w0.u3_2.b(profitText, null, trade.getProfit() >= 0.0 ? DashboardScreenKt.sageAccent : DashboardScreenKt.amberAccent, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, profitStyle, composer, 0, 0, 65530);
                String level = trade.getLevel();
                String side = trade.getSide();
                // The int cast truncates toward zero: progress 0.456 gives 45. Negative results
                // show as 0, but values above 1 are not capped and show above 100%.
                int percent = (int) (trade.getProgress() * 100);
                int shownPercent = percent < 0 ? 0 : percent;
                // The caption is assembled from 'Step ', level, a space, side, ' · ', the percent
                // and '%'. It uses the muted colour and the caption style.
                w0.u3_2.b(A4.c_2.o(u.r_2.g("Step ", level, " ", side, " \u00b7 "), shownPercent, "%"), null, mutedColor, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.caption, composer, 384, 1572864, 65530);
                composer.endNode();
            }
            // The trace end runs only when L0.L_2.w returns true.
            if (L0.L_2.w(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
