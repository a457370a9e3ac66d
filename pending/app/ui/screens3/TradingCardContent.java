/*
 * Composes the body of a trading card inside a Board section from a trade history, month and today
 * changes, trading stats and a shared chart selection. A header row holds a weighted column with a
 * large value, an indicator and today's change, next to a win-rate gauge. Below it come a line
 * chart or a placeholder, a month-to-date row, a wins and losses row, a bar split by those counts
 * and, when there are any, one row per recent trade. Each layout node opens with startReusableNode
 * and must be closed in reverse order. Every read of tradingStats falls back to zero or an empty
 * list when it is null, and chartSelectedIndex both picks the header value and is handed to the
 * chart.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import app.builders.NodeHelpers;
import app.callbacks.StateSetter;
import kotlin.collections.EmptyList;
import app.dashboard.DashboardTrade;
import app.dashboard.DashboardTrading;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import app.layout.Divider;
import app.layout.HorizontalSpacing;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowWeights;
import app.layout.SectionScope;
import app.layout.Spacings;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.numbers.IntMath;
import app.overlay.OverlayUtilsKt;
import app.shape.CornerShapes;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.TextStyles;
import app.typography.TextStyle2;
import app.ui.components3.IcarusCardsKt;
import app.ui.kit.PieceUtils;
import app.ui5.TextComposable;
import compose.canvas.CanvasShape;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class TradingCardContent implements Function3 {
    /**
     * Chart points in order; a line chart is drawn only when it holds at least two, and the
     * selection indexes into it.
     */
    public final List tradeHistory;
    public final double monthChange;
    /**
     * May be null; every read below substitutes 0, 0.0 or an empty list.
     */
    public final DashboardTrading tradingStats;
    public final double todayChange;
    /**
     * Holds the selected chart index as an Integer, or null when nothing is selected.
     */
    public final MutableState chartSelectedIndex;

    public TradingCardContent(List tradeHistory, double monthChange, DashboardTrading tradingStats, double todayChange, MutableState chartSelectedIndex) {
        this.tradeHistory = tradeHistory;
        this.monthChange = monthChange;
        this.tradingStats = tradingStats;
        this.todayChange = todayChange;
        this.chartSelectedIndex = chartSelectedIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SectionScope board = (SectionScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(board, "$this$Board");
        // When the changed flags show nothing new and the composer allows skipping, the earlier
        // output is kept and nothing below runs, including the trace calls.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events are recorded only while a composition trace is running; the end call at
            // the bottom is guarded the same way.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(357839487, intValue, -1, "global.tar.greatsage.ui.screens.TradingCard.<anonymous> (DashboardScreen.kt:947)");
            }
            Vertical centerVertically = Alignments.CENTER_VERTICALLY;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            HorizontalSpacing start = Spacings.START;
            MeasurePolicy headerRowPolicy = RowLayout.rowMeasurePolicy(start, centerVertically, composer, 48);
            int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            ComposeNodes.Companion.getClass();
            // The constructor and setters fetched here are reused by the nodes that follow,
            // outside the trade loop.
            Function0 nodeFactory = NodeSetters.CONSTRUCTOR;
            // A missing applier is reported through invalidApplier before any node is started; the
            // same guard comes before every node below.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition the node is created from the constructor; on recomposition the
            // node already at this position is reused and only its properties are updated.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer headerComposer = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            Updater.set_impl_2(headerComposer, headerRowPolicy, setMeasurePolicy);
            Function2 setLocalMap = NodeSetters.SET_COMPOSITION_LOCAL_MAP;
            Updater.set_impl_2(headerComposer, headerLocalMap, setLocalMap);
            Function2 setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
            // The composite key hash is written only when inserting or when it differs from the
            // remembered one, so an unchanged node gets no redundant update.
            if (headerComposer.getInserting() || !Intrinsics.areEqual(headerComposer.rememberedValue(), headerKeyHash)) {
                Oscillator.applyCompositeKeyHash(headerKeyHash, headerComposer, headerKeyHash, setKeyHash);
            }
            Function2 setModifier = NodeSetters.SET_MODIFIER;
            Updater.set_impl_2(headerComposer, headerModifier, setModifier);
            RowWeights rowWeights = RowWeights.INSTANCE;
            // Weight 1 with fill makes the column take all the width the gauge leaves free.
            Modifier weightedModifier = rowWeights.weight(modifierCompanion, 1.0f, true);
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Spacings.TOP, Alignments.START, composer, 0);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weightedModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer columnComposer = NodeHelpers.setUpColumnNode(composer, columnPolicy, setMeasurePolicy, columnLocalMap, setLocalMap);
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
                Oscillator.applyCompositeKeyHash(columnKeyHash, columnComposer, columnKeyHash, setKeyHash);
            }
            Updater.set_impl_2(columnComposer, columnModifier, setModifier);
            // The price row aligns its children to the bottom, so the large value and the smaller
            // items beside it share a bottom edge.
            MeasurePolicy priceRowPolicy = RowLayout.rowMeasurePolicy(start, Alignments.BOTTOM, composer, 48);
            int priceKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap priceLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier priceModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer priceComposer = NodeHelpers.setUpRowNode(composer, priceRowPolicy, setMeasurePolicy, priceLocalMap, setLocalMap);
            if (priceComposer.getInserting() || !Intrinsics.areEqual(priceComposer.rememberedValue(), priceKeyHash)) {
                Oscillator.applyCompositeKeyHash(priceKeyHash, priceComposer, priceKeyHash, setKeyHash);
            }
            Updater.set_impl_2(priceComposer, priceModifier, setModifier);
            // Reading the state during composition makes a later change to the selection recompose
            // this body.
            MutableState state = this.chartSelectedIndex;
            Number selectedIndex = (Integer) state.getValue();
            List chartPoints = this.tradeHistory;
            DashboardTrading stats = this.tradingStats;
            // The selected chart point wins over the current balance
            Double selectedPoint;
            double shownValue;
            // getOrNull yields null for an index outside the list, e.g. a selection of 5 with
            // three points, so the value then falls back to the balance, or to 0.0 without stats.
            if (selectedIndex != null && (selectedPoint = (Double) CollectionsKt.getOrNull(chartPoints, selectedIndex.intValue())) != null) {
                shownValue = selectedPoint;
            } else {
                shownValue = stats != null ? stats.balance : 0.0d;
            }
            String valueText = DashboardScreenKt.formatAmount(shownValue);
            TextStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle bodyStyle = TextStyles.BODY;
            // The body style with the font size raised to 32 sp for the headline value.
            androidx.compose.ui.text.TextStyle valueStyle = TextStyle2.copy(bodyStyle, 0L, TextUnitKt.getSp(32), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            int stable = Color2.STABLE;
            long baseColor = Color2.BASE;
            TextComposable.text(valueText, null, baseColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 384, 0, 65530);
            float gap8 = 8;
            ContentBox.emit(androidx.compose.foundation.layout.c_2.s(modifierCompanion, gap8), composer, 6);
            float gap4 = 4;
            IcarusCardsKt.indicator(28, 54, composer, androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, 0.0f, gap4, 7), false);
            OverlayUtilsKt.endRowAndSpace(composer, modifierCompanion, gap4, composer, 6);
            double today = this.todayChange;
            // Today's change is formatted with formatChange plus the " today" suffix and coloured
            // by changeColor for the same value.
            String todayText = Strings.concat(DashboardScreenKt.formatChange(today), " today");
            androidx.compose.ui.text.TextStyle todayStyle = TextStyle2.copy(bodyStyle, 0L, TextUnitKt.getSp(11), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            TextComposable.text(todayText, null, DashboardScreenKt.changeColor(today, composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, todayStyle, composer, 0, 0, 65530);
            // Closes an open node; every startReusableNode here needs a matching endNode in
            // reverse order, or the node tree is left unbalanced.
            composer.endNode();
            ContentBox.emit(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 12), composer, 6);
            // The gauge gets the win rate, or 0.0 when stats are missing.
            DashboardScreenKt.WinRateGauge(stats != null ? stats.winRate : 0.0d, androidx.compose.foundation.layout.c_2.o(modifierCompanion, 72), composer, 48);
            composer.endNode();
            float gap10 = 10;
            // A 10-unit gap comes before and after the chart area.
            ContentBox.emit(androidx.compose.foundation.layout.c_2.h(modifierCompanion, gap10), composer, 6);
            int size = chartPoints.size();
            double month = this.monthChange;
            // A line needs at least two points, so with zero or one a placeholder is shown
            // instead. Each branch has its own replace-group key, so switching between them
            // replaces the old content instead of reusing it.
            if (size >= 2) {
                composer.startReplaceGroup(374007082);
                // Line colour follows the sign of the month change: POSITIVE above zero, NEGATIVE
                // below and plain BASE at exactly zero.
                long lineColor = month > 0.0d ? DashboardScreenKt.POSITIVE : month < 0.0d ? DashboardScreenKt.NEGATIVE : baseColor;
                float chartHeight = 88;
                Integer selected = (Integer) state.getValue();
                // The composer returns the Empty sentinel only before anything is stored, so the
                // callback is built once. Later recompositions hand the chart the same instance.
                composer.startReplaceGroup(-542117562);
                Object remembered = composer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new StateSetter(state, 23);
                    composer.updateRememberedValue(remembered);
                }
                Function1 onSelect = (Function1) remembered;
                composer.endReplaceGroup();
                // The chart gets the current selection and a callback built over the same state
                // that picks the headline value above.
                IcarusCardsKt.lineChart(chartPoints, lineColor, chartHeight, selected, onSelect, composer, 24960);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(374261933);
                DashboardScreenKt.ChartPlaceholder(chartPoints, androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 46), composer, 48);
                composer.endReplaceGroup();
            }
            ContentBox.emit(androidx.compose.foundation.layout.c_2.h(modifierCompanion, gap10), composer, 6);
            // Month row: the month-to-date change on the left, a weighted spacer, then the win
            // rate on the right when there is one.
            MeasurePolicy monthRowPolicy = RowLayout.rowMeasurePolicy(start, centerVertically, composer, 48);
            int monthKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap monthLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier monthModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer monthComposer = NodeHelpers.setUpRowNode(composer, monthRowPolicy, setMeasurePolicy, monthLocalMap, setLocalMap);
            if (monthComposer.getInserting() || !Intrinsics.areEqual(monthComposer.rememberedValue(), monthKeyHash)) {
                Oscillator.applyCompositeKeyHash(monthKeyHash, monthComposer, monthKeyHash, setKeyHash);
            }
            Updater.set_impl_2(monthComposer, monthModifier, setModifier);
            // Month text is formatChange of the month change prefixed with "MTD ", coloured by
            // changeColor.
            String monthText = Strings.prefixed("MTD ", DashboardScreenKt.formatChange(month));
            androidx.compose.ui.text.TextStyle monthStyle = TextStyle2.copy(bodyStyle, 0L, TextUnitKt.getSp(10), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            TextComposable.text(monthText, null, DashboardScreenKt.changeColor(month, composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, monthStyle, composer, 0, 0, 65530);
            // Weight 1 on an empty box takes all the remaining width, pushing the win-rate text to
            // the row's right end.
            ContentBox.emit(rowWeights.weight(modifierCompanion, 1.0f, true), composer, 0);
            composer.startReplaceGroup(1353188976);
            // Win rate shows only when above zero, so missing stats or a zero rate leave just the
            // month text. The number is rounded by IntMath.roundToInt and wrapped between "WIN
            // RATE " and "%".
            if ((stats != null ? stats.winRate : 0.0d) > 0.0d) {
                String winRateText = Strings.wrapNumber(stats != null ? IntMath.roundToInt(stats.winRate) : 0, "WIN RATE ", "%");
                androidx.compose.ui.text.TextStyle captionStyle = TextStyles.CAPTION;
                TextComposable.text(winRateText, null, DashboardScreenKt.MUTED, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 384, 1572864, 65530);
            }
            OverlayUtilsKt.endGroupRowAndSpace(composer, modifierCompanion, gap10, composer, 6);
            // Counts default to 0 without stats, which leads to the empty-bar case below.
            int wins = stats != null ? stats.wins : 0;
            int losses = stats != null ? stats.losses : 0;
            MeasurePolicy countsRowPolicy = RowLayout.rowMeasurePolicy(start, centerVertically, composer, 48);
            int countsKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap countsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier countsModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer countsComposer = NodeHelpers.setUpRowNode(composer, countsRowPolicy, setMeasurePolicy, countsLocalMap, setLocalMap);
            if (countsComposer.getInserting() || !Intrinsics.areEqual(countsComposer.rememberedValue(), countsKeyHash)) {
                Oscillator.applyCompositeKeyHash(countsKeyHash, countsComposer, countsKeyHash, setKeyHash);
            }
            Updater.set_impl_2(countsComposer, countsModifier, setModifier);
            // Both counts use the body style at 16 sp, wins in POSITIVE and losses in NEGATIVE,
            // with CAPTION labels in MUTED next to them.
            String winsText = String.valueOf(wins);
            androidx.compose.ui.text.TextStyle winsStyle = TextStyle2.copy(bodyStyle, 0L, TextUnitKt.getSp(16), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            long positiveColor = DashboardScreenKt.POSITIVE;
            TextComposable.text(winsText, null, positiveColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, winsStyle, composer, 384, 0, 65530);
            androidx.compose.ui.text.TextStyle captionStyle2 = TextStyles.CAPTION;
            long mutedColor = DashboardScreenKt.MUTED;
            // The spaces in "  WINS" and "LOSSES  " keep the words off the numbers, and the
            // weighted spacer between the labels pushes the losses to the right end.
            TextComposable.text("  WINS", null, mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle2, composer, 390, 1572864, 65530);
            ContentBox.emit(rowWeights.weight(modifierCompanion, 1.0f, true), composer, 0);
            TextComposable.text("LOSSES  ", null, mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle2, composer, 390, 1572864, 65530);
            String lossesText = String.valueOf(losses);
            androidx.compose.ui.text.TextStyle lossesStyle = TextStyle2.copy(bodyStyle, 0L, TextUnitKt.getSp(16), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            long negativeColor = DashboardScreenKt.NEGATIVE;
            TextComposable.text(lossesText, null, negativeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, lossesStyle, composer, 384, 0, 65530);
            composer.endNode();
            ContentBox.emit(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 7), composer, 6);
            Modifier barRowModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 5);
            float barSpacing = 3;
            // Bar row: full width, 5 high, with 3 units between segments; the same 3 also rounds
            // each segment's corners.
            MeasurePolicy barRowPolicy = RowLayout.rowMeasurePolicy(Spacings.spacedBy(barSpacing), Alignments.TOP, composer, 6);
            int barKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap barLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier barModifier = ComposedModifierKt.materializeModifier(composer, barRowModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer barComposer = NodeHelpers.setUpRowNode(composer, barRowPolicy, setMeasurePolicy, barLocalMap, setLocalMap);
            if (barComposer.getInserting() || !Intrinsics.areEqual(barComposer.rememberedValue(), barKeyHash)) {
                Oscillator.applyCompositeKeyHash(barKeyHash, barComposer, barKeyHash, setKeyHash);
            }
            Updater.set_impl_2(barComposer, barModifier, setModifier);
            // Win/loss bar: segment widths are weighted by the counts
            composer.startReplaceGroup(1353217800);
            CanvasShape rectangle = ColorFactory.RECTANGLE;
            // With no wins or losses, a single TRACK segment of weight 1 fills the bar, so the row
            // is never empty.
            if (wins + losses == 0) {
                Divider.emit(androidx.compose.foundation.a_2.b(PieceUtils.clip(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(rowWeights.weight(modifierCompanion, 1.0f, true), 1.0f), CornerShapes.rounded(barSpacing)), DashboardScreenKt.TRACK, rectangle), composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1353221645);
            // Weights are the raw counts, so 7 wins and 3 losses split the width left after the
            // gap into 70% and 30%. A segment is emitted only for a count above zero, since a row
            // weight must be greater than zero.
            if (wins > 0) {
                Divider.emit(androidx.compose.foundation.a_2.b(PieceUtils.clip(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(rowWeights.weight(modifierCompanion, wins, true), 1.0f), CornerShapes.rounded(barSpacing)), positiveColor, rectangle), composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1353225647);
            if (losses > 0) {
                Divider.emit(androidx.compose.foundation.a_2.b(PieceUtils.clip(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(rowWeights.weight(modifierCompanion, losses, true), 1.0f), CornerShapes.rounded(barSpacing)), negativeColor, rectangle), composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
            List recentTrades;
            // Missing stats or a null list both become an empty list, so the section below is
            // skipped.
            if (stats == null || (recentTrades = stats.recentTrades) == null) {
                recentTrades = EmptyList.INSTANCE;
            }
            // A gap, a 1-high full-width line in DIVIDER colour and another gap separate the
            // trades from the bar.
            if (!recentTrades.isEmpty()) {
                ContentBox.emit(androidx.compose.foundation.layout.c_2.h(modifierCompanion, gap10), composer, 6);
                Divider.emit(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 1), DashboardScreenKt.DIVIDER, rectangle), composer, 6);
                ContentBox.emit(androidx.compose.foundation.layout.c_2.h(modifierCompanion, gap8), composer, 6);
                // Each trade gets its own row node, opened and closed inside the loop so that the
                // rows stay siblings.
                for (DashboardTrade trade : (List<DashboardTrade>) recentTrades) {
                    Modifier tradeRowModifier = androidx.compose.foundation.layout.a_2.n(0.0f, 2, 1, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f));
                    // Trade rows are start-arranged and vertically centered like the header, and
                    // their modifier fills the width.
                    MeasurePolicy tradeRowPolicy = RowLayout.rowMeasurePolicy(Spacings.START, centerVertically, composer, 48);
                    int tradeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap tradeLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier tradeModifier = ComposedModifierKt.materializeModifier(composer, tradeRowModifier);
                    ComposeNodes.Companion.getClass();
                    Function0 tradeNodeFactory = NodeSetters.CONSTRUCTOR;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(tradeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer tradeComposer = Updater.constructor_impl(composer);
                    Updater.set_impl_2(tradeComposer, tradeRowPolicy, NodeSetters.SET_MEASURE_POLICY);
                    Updater.set_impl_2(tradeComposer, tradeLocalMap, NodeSetters.SET_COMPOSITION_LOCAL_MAP);
                    Function2 tradeSetKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                    if (tradeComposer.getInserting() || !Intrinsics.areEqual(tradeComposer.rememberedValue(), tradeKeyHash)) {
                        Oscillator.applyCompositeKeyHash(tradeKeyHash, tradeComposer, tradeKeyHash, tradeSetKeyHash);
                    }
                    Updater.set_impl_2(tradeComposer, tradeModifier, NodeSetters.SET_MODIFIER);
                    String symbol = trade.symbol;
                    Locale locale = Locale.ROOT;
                    // Locale.ROOT keeps upper-casing independent of the device language, e.g.
                    // Turkish rules would otherwise turn i into a dotted capital.
                    String symbolText = symbol.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(symbolText, "toUpperCase(...)");
                    TextStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle tradeCaption = TextStyles.CAPTION;
                    long labelColor = DashboardScreenKt.LABEL;
                    // Weight 1 on the symbol lets the result and PnL texts keep their natural
                    // width at the right end.
                    TextComposable.text(symbolText, rowWeights.weight(modifierCompanion, 1.0f, true), labelColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, tradeCaption, composer, 384, 1575984, 55288);
                    String result = trade.result;
                    String resultText = result.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(resultText, "toUpperCase(...)");
                    // A second upper-cased copy is used only for the comparison, so the match
                    // ignores case: "win" or "Win" gives POSITIVE, any case of "loss" gives
                    // NEGATIVE, and anything else gives MUTED.
                    String resultKey = result.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(resultKey, "toUpperCase(...)");
                    TextComposable.text(resultText, null, resultKey.equals("WIN") ? DashboardScreenKt.POSITIVE : resultKey.equals("LOSS") ? DashboardScreenKt.NEGATIVE : DashboardScreenKt.MUTED, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tradeCaption, composer, 0, 1572864, 65530);
                    ContentBox.emit(androidx.compose.foundation.layout.c_2.s(modifierCompanion, gap10), composer, 6);
                    // PnL uses the same formatChange and changeColor pair as the today and month
                    // figures, here at 10 sp.
                    double pnl = trade.pnl;
                    String pnlText = DashboardScreenKt.formatChange(pnl);
                    androidx.compose.ui.text.TextStyle pnlStyle = TextStyle2.copy(TextStyles.BODY, 0L, TextUnitKt.getSp(10), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                    TextComposable.text(pnlText, null, DashboardScreenKt.changeColor(pnl, composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, pnlStyle, composer, 0, 0, 65530);
                    // Closes this trade's row before the next iteration opens another.
                    composer.endNode();
                }
            }
            // Pairs with the guarded traceEventStart at the top.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
