/*
 * Composes one scene of the atlas room over a dark gradient scrim: a padded column holding a
 * ticker tape, a gap of a fifth of the screen height, a header row with name, price, change and a
 * chart-type chip, a rounded chart card, a range selector row with a READ button, and a day pager.
 * The constructor only stores its inputs, and invoke, called by the scene host with a BoxScope,
 * the composer and change flags, does all the work. The selected-index and expanded MutableStates
 * are read during composition, so writes to them recompose this body. The candle callback is built
 * over the index state, and the bias chip, READ and dismiss callbacks are built over the expanded
 * state, which decides whether a read sheet is drawn above the column. Every startReusableNode
 * must be matched by an endNode in nesting order, or later nodes attach to the wrong parent.
 */
package app.atlas;

import app.ui.screens3.ResultForwarder;
import app.ui.screens3.StateSetters2;
import app.ui.screens3.ToggleLambda;

import app.text2.Strings;

import android.content.res.Configuration;

import compat.compose.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;
import compat.compose.PaddingKt;
import compat.compose.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;



import app.ui.components3.TimeUtils;
import app.ui.components3.WaveMath;

import app.util.Pair2;
import kotlin.Unit;

import androidx.compose.ui.draw.ClipKt;

import app.tls.ComposeHelpers;

import app.font.FontWeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import compose.canvas.Color2;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import compose.canvas.Brush;

import app.text.Oscillator;

import layout.Boxes;
import layout.ColumnPolicies;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import app.chart.SceneInsets;
import androidx.compose.foundation.layout.Arrangement;
import layout.RowPolicies;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.BoxScope;

import app.ui5.TextComposable;

import androidx.compose.ui.layout.MeasurePolicy;

import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;

import pager.DayPager;

import app.scene3.GlassDrawing;

import app.anim.Easing;

import shape.CornerShapes;

import androidx.compose.ui.text.AnnotatedString;
import g1.B_2;
import app.typography.TextStyle2;

import app.theme.ThemeColors;
import app.theme.TextStyles;

import app.flow.Alignments;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.TextUnitKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SpacerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Scene content of the atlas room: ticker tape, price header, chart card, range bar and read sheet.
 */
public final class AtlasRoomContent implements Function3 {
    /**
     * Only its top and bottom values are read, as vertical padding of the main column.
     */
    public final SceneInsets contentPadding;
    /**
     * May be null. When it is null or has no candles, the card shows a message instead of the
     * chart, the price and change come from the quote, and the read sheet is not drawn.
     */
    public final AtlasSeries series;
    /**
     * The same list, selectedIndex and onPageSelected go to both the ticker tape and the day
     * pager, so the two stay on the same page.
     */
    public final List days;
    public final int selectedIndex;
    public final Function1 onPageSelected;
    /**
     * Passed both to the chart-type chip in the header and to the chart itself.
     */
    public final ChartType chartStyle;
    public final Function1 onChartTap;
    /**
     * Supplies the header name and symbol, the unit, the goodUp direction, and fallback value,
     * change and percent when there is no series.
     */
    public final AtlasTicker quote;
    /**
     * Caption tint and neutral colour for a zero change. Inside the chart branch, a local copy is
     * recoloured by the read bias.
     */
    public final long contentColor;
    /**
     * Holds an Integer candle index or null when no candle is selected. It is read here and passed
     * to the candle-selection callback.
     */
    public final MutableState selectedIndexState;
    /**
     * Colour of the large price figure and of the READ label.
     */
    public final long labelColor;
    public final Integer markerId;
    /**
     * Shown in place of the chart when there are no candles. When null, the text depends on
     * isLoading.
     */
    public final String emptyMessage;
    public final boolean isLoading;
    /**
     * Boolean state that, together with a non-null series, decides whether the read sheet is
     * composed.
     */
    public final MutableState isExpanded;
    /**
     * Its position in PaletteProvider.all picks the highlighted segment. If it is absent from that
     * list, indexOf gives -1.
     */
    public final PaletteProvider range;
    public final Function1 onRangeSelected;

    /**
     * Stores every argument as given. Nothing is read or computed until invoke runs.
     */
    public AtlasRoomContent(SceneInsets contentPadding, AtlasSeries series, List days, int selectedIndex,
                            Function1 onPageSelected, ChartType chartStyle, Function1 onChartTap, AtlasTicker quote,
                            long contentColor, MutableState selectedIndexState, long labelColor, Integer markerId,
                            String emptyMessage, boolean isLoading, MutableState isExpanded, PaletteProvider range,
                            Function1 onRangeSelected) {
        this.contentPadding = contentPadding;
        this.series = series;
        this.days = days;
        this.selectedIndex = selectedIndex;
        this.onPageSelected = onPageSelected;
        this.chartStyle = chartStyle;
        this.onChartTap = onChartTap;
        this.quote = quote;
        this.contentColor = contentColor;
        this.selectedIndexState = selectedIndexState;
        this.labelColor = labelColor;
        this.markerId = markerId;
        this.emptyMessage = emptyMessage;
        this.isLoading = isLoading;
        this.isExpanded = isExpanded;
        this.range = range;
        this.onRangeSelected = onRangeSelected;
    }

    /**
     * Builds the whole scene under the host's BoxScope and returns Unit. Nodes and groups are
     * opened and closed in strict order on the shared composer.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        BoxScope sceneHostScope = (BoxScope) o;
        Composer composer = (Composer) o1;
        int changedFlags = ((Number) o2).intValue();
        // The receiver must be non-null; the check throws otherwise.
        Intrinsics.checkNotNullParameter(sceneHostScope, "$this$SceneHost");
        // When the change flags report no changed input and the composer allows skipping, the
        // previous output is kept and none of the body runs.
        if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing is bracketed by the check at the end of the body, so start and end stay
            // paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-196470715, changedFlags, -1,
                        "global.tar.greatsage.ui.screens.atlas.AtlasRoom.<anonymous> (AtlasScreen.kt:96)");
            }
            Modifier.Companion root = Modifier.Companion;
            // This full-size modifier is reused by the scrim, the padded column and the chart.
            Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // Backdrop scrim: a vertical gradient darkening towards the bottom.
            Pair2[] stops = new Pair2[3];
            // Worked stops: fully transparent over the top 30% of the height, 45% black at 40%,
            // then 62% black at the bottom edge.
            Float firstStop = 0.3F;
            int colorMarker = Color2.marker;
            long transparent = Color2.transparent;
            Color2 firstColor = new Color2(transparent);
            stops[0] = new Pair2(firstStop, firstColor);
            Float secondStop = 0.4F;
            long black = Color2.black;
            long secondShade = Color2.withAlpha(black, 0.45F);
            Color2 secondColor = new Color2(secondShade);
            stops[1] = new Pair2(secondStop, secondColor);
            Float lastStop = 1.0F;
            long lastShade = Color2.withAlpha(black, 0.62F);
            Color2 lastColor = new Color2(lastShade);
            stops[2] = new Pair2(lastStop, lastColor);
            // Emitted before the column, so the scrim is drawn underneath all other content in the
            // host box.
            BoxKt.Box(androidx.compose.foundation.BackgroundKt.background(fillMaxSize, Brush.verticalGradient(stops, 0.0F, 0.0F, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), composer, 6);
            SceneInsets padding = contentPadding;
            // Only contentPadding's top and bottom are passed, with zero for the other two sides.
            Modifier paddedModifier = PaddingKt.p(fillMaxSize, 0.0F, padding.top(), 0.0F, padding.bottom(), 5);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignments.start;
            MeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
            // The key hash, the locals and the materialized modifier are captured before the node
            // starts, then written into the node once it exists.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeNodes.Companion.getClass();
            Function0 factory = NodeSetters.factory;
            // Emitting a layout node needs a valid applier; otherwise composition fails here
            // rather than producing a broken tree.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens the outer column node, which is closed by the last endNode before the read
            // sheet.
            composer.startReusableNode();
            // On first composition a new node is created from the factory. On later passes the
            // existing node is reused and only its properties are updated.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(composer);
            Function2 setPolicy = NodeSetters.setPolicy;
            Updater.set_impl_2(columnComposer, columnPolicy, setPolicy);
            Function2 setLocals = NodeSetters.setLocals;
            Updater.set_impl_2(columnComposer, currentCompositionLocalMap, setLocals);
            Function2 setKeyHash = NodeSetters.setKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // one, which avoids redundant writes on each recomposition.
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.update(currentCompositeKeyHash, columnComposer, currentCompositeKeyHash, setKeyHash);
            }
            Function2 setModifier = NodeSetters.setModifier;
            Updater.set_impl_2(columnComposer, columnModifier, setModifier);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            List list = days;
            int selected = selectedIndex;
            Function1 pageCallback = onPageSelected;
            // The ticker tape is the first child, directly under the top padding.
            AtlasScreenKt.TickerTape(selected, 0, composer, list, pageCallback);
            // The gap is 20% of the screen height in dp; a screen 800 dp tall gives 160 dp.
            // Reading the configuration local makes a rotation recompose with the new height.
            SpacerKt.Spacer(SizeKt.h(root,
                    composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenHeightDp * 0.2F),
                    composer, 0);
            Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(root, 1.0F);
            float gap = 10;
            float smallGap = 4;
            Modifier headerRowModifier = PaddingKt.o(fullWidth, 16, gap, gap, smallGap);
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            Arrangement.Horizontal startSpacing = Arrangement.INSTANCE.getStart();
            // Children of the header row are placed from the start and centred vertically.
            MeasurePolicy headerRowPolicy = RowPolicies.rowPolicy(startSpacing, centerVertically, composer, 48);
            int currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap1 = composer.getCurrentCompositionLocalMap();
            Modifier headerRowMaterialized = ComposedModifierKt.materializeModifier(composer, headerRowModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer headerRowComposer = Easing.rowNode(composer, headerRowPolicy, setPolicy, currentCompositionLocalMap1, setLocals);
            if (headerRowComposer.getInserting() || !Intrinsics.areEqual(headerRowComposer.rememberedValue(), currentCompositeKeyHash1)) {
                Oscillator.update(currentCompositeKeyHash1, headerRowComposer, currentCompositeKeyHash1, setKeyHash);
            }
            Updater.set_impl_2(headerRowComposer, headerRowMaterialized, setModifier);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Weight 1 with fill makes the text column take all the width the chip leaves free, so
            // the chip stays at the row's end.
            Modifier headerWeight = rowScope.weight(root, 1.0F, true);
            MeasurePolicy headerColumnPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier headerColumnModifier = ComposedModifierKt.materializeModifier(composer, headerWeight);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer headerColumnComposer = Easing.columnNode(composer, headerColumnPolicy, setPolicy, currentCompositionLocalMap2, setLocals);
            if (headerColumnComposer.getInserting() || !Intrinsics.areEqual(headerColumnComposer.rememberedValue(), currentCompositeKeyHash2)) {
                Oscillator.update(currentCompositeKeyHash2, headerColumnComposer, currentCompositeKeyHash2, setKeyHash);
            }
            Updater.set_impl_2(headerColumnComposer, headerColumnModifier, setModifier);
            AtlasTicker ticker = quote;
            // Example: name "Gold" and symbol "xau" give "Gold  ·  XAU". Locale.ROOT keeps
            // upper-casing independent of the device language.
            String name = ticker.name;
            String symbol = ticker.ticker;
            Locale locale = Locale.ROOT;
            String upperSymbol = symbol.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperSymbol, "toUpperCase(...)");
            String header = name + "  \u00b7  " + upperSymbol;
            TextStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle caption = TextStyles.caption;
            long tint = contentColor;
            TextComposable.Text(header, null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, caption, composer, 0,
                    1575936, 57338);
            MutableState indexState = selectedIndexState;
            // A null value means nothing is selected, so the series or quote totals are shown
            // instead of one candle.
            Number selectedValue = (Integer) indexState.getValue();
            AtlasSeries atlasSeries = series;
            AtlasCandle candle;
            // getOrNull turns an index past the candle list, or a series that is null, into no
            // candle, so a stale index falls back to the totals instead of throwing.
            if (selectedValue != null) {
                int index = selectedValue.intValue();
                candle = atlasSeries != null ? (AtlasCandle) CollectionsKt.getOrNull(atlasSeries.candles, index) : null;
            } else {
                candle = null;
            }
            double close;
            Number value;
            // The shown value comes from the selected candle's close first, then the series value,
            // then the quote's value.
            if (candle != null) {
                close = candle.close;
                value = close;
            } else if (atlasSeries == null) {
                value = ticker.value;
            } else {
                close = atlasSeries.value;
                value = close;
            }
            // For a selected candle the change is measured against the previous close, or its own open for the first one.
            Double change;
            // Example: the candle at index 3 closes at 103 and the one at index 2 closed at 100,
            // so the change is +3. At index 0 there is no previous candle, so close minus open is
            // used.
            if (candle != null) {
                double candleClose = candle.close;
                // A candle can only be found when the series is non-null and the index state holds
                // a value, so both checks hold here.
                Intrinsics.checkNotNull(atlasSeries);
                ArrayList candles = atlasSeries.candles;
                Integer current = (Integer) indexState.getValue();
                Intrinsics.checkNotNull(current);
                AtlasCandle previous = (AtlasCandle) CollectionsKt.getOrNull(candles, current.intValue() - 1);
                double reference;
                if (previous != null) {
                    reference = previous.close;
                } else {
                    reference = candle.open;
                }
                change = candleClose - reference;
            } else if (atlasSeries != null) {
                change = atlasSeries.change;
            } else {
                change = ticker.change;
            }
            Double changePercent;
            // A selected candle shows only its absolute change. Otherwise the series percent is
            // used, falling back to the quote's when the series or its percent is null.
            if (candle != null) {
                changePercent = null;
            } else if (atlasSeries == null || (changePercent = atlasSeries.changePct) == null) {
                changePercent = ticker.changePct;
            }
            // Bottom alignment lines the unit and change text up with the bottom of the large
            // price figure.
            MeasurePolicy priceRowPolicy = RowPolicies.rowPolicy(startSpacing, Alignments.bottom, composer, 48);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier priceRowModifier = ComposedModifierKt.materializeModifier(composer, root);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer priceRowComposer = Easing.rowNode(composer, priceRowPolicy, setPolicy, currentCompositionLocalMap3, setLocals);
            if (priceRowComposer.getInserting() || !Intrinsics.areEqual(priceRowComposer.rememberedValue(), currentCompositeKeyHash3)) {
                Oscillator.update(currentCompositeKeyHash3, priceRowComposer, currentCompositeKeyHash3, setKeyHash);
            }
            Updater.set_impl_2(priceRowComposer, priceRowModifier, setModifier);
            String formatted;
            // An em dash is shown when there is no value or the formatter returns null.
            if (value == null || (formatted = AtlasFormat.formatValue(value.doubleValue(), ticker.unit)) == null) {
                formatted = "\u2014";
            }
            // The display style is copied with only the size changed, to 30 sp.
            androidx.compose.ui.text.TextStyle displayStyle = TextStyle2.copy(TextStyles.display, 0L, TextUnitKt.getSp(30), null, null, null, null, 0L, null, null,
                    0, 0L, null, null, 16777213);
            long numberColor;
            // The same label colour is kept for the READ button further down.
            long readColor = numberColor = this.labelColor;
            TextComposable.Text(formatted, null, numberColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, displayStyle,
                    composer, 0, 0, 65530);
            // Conditional children sit in their own replace groups, so showing or hiding them does
            // not shift the slots of the siblings that follow.
            composer.startReplaceGroup(-553918057);
            // The unit is written after the number except for USD and NGN; a unit such as "oz" is
            // shown, a USD price is not.
            if (!Intrinsics.areEqual(ticker.unit, "USD") && !Intrinsics.areEqual(ticker.unit, "NGN")) {
                TextComposable.Text(Strings.concat(" ", ticker.unit), PaddingKt.p(root, 0.0F, 0.0F, 0.0F, 5, 7), tint, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, caption, composer, 48, 1572864, 65528);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-553912311);
            // The whole change line, including its leading gap, is left out when no change is
            // known.
            if (change != null) {
                SpacerKt.Spacer(SizeKt.s(root, gap), composer, 6);
                // A move is favourable when its direction matches the ticker's good direction.
                int favourable;
                // Example: change -2 with goodUp false gives rising false, which matches goodUp,
                // so the move is favourable and gets the gain colour. A zero change counts as
                // favourable but is drawn in the neutral tint.
                if (!Intrinsics.areEqual(change, 0.0)) {
                    boolean rising;
                    if (change > 0.0) {
                        rising = true;
                    } else {
                        rising = false;
                    }
                    if (rising != ticker.goodUp) {
                        favourable = 0;
                    } else {
                        favourable = 1;
                    }
                } else {
                    favourable = 1;
                }
                // Two styled spans are built: the change in gain, loss or neutral colour, then the
                // period in the neutral tint. Each pop runs in a finally block so the style stack
                // stays balanced even if an append throws.
                AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
                long changeColor;
                if (Intrinsics.areEqual(change, 0.0)) {
                    changeColor = tint;
                } else if (favourable != 0) {
                    ThemeColors.INSTANCE.getClass();
                    changeColor = ThemeColors.activeScheme.gain;
                } else {
                    ThemeColors.INSTANCE.getClass();
                    changeColor = ThemeColors.activeScheme.loss;
                }
                int changeStyle = builder.pushStyle(new B_2(changeColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                        null, null, 65534).style);
                try {
                    builder.append(AtlasFormat.formatSigned(change, ticker.unit));
                    if (changePercent != null) {
                        // Example: a percent of 2.34 gives " (+2.3%)" and -1.5 gives " (-1.5%)",
                        // where the minus comes from the format itself. String.format uses the
                        // default locale, so the decimal separator can be a comma.
                        builder.append(" (" + (changePercent.doubleValue() > 0.0 ? "+" : "")
                                + String.format("%.1f", Arrays.copyOf(new Object[]{changePercent}, 1)) + "%)");
                    }
                } finally {
                    builder.pop(changeStyle);
                }
                int periodStyle = builder.pushStyle(new B_2(tint, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                        null, 65534).style);
                try {
                    String period;
                    // A selected candle shows its upper-cased date; otherwise the series' since
                    // text is used, or "today" with no series, always after two spaces.
                    if (candle != null) {
                        String day = AtlasChartKt.formatDate(candle.time).toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(day, "toUpperCase(...)");
                        period = "  ".concat(day);
                    } else {
                        period = "  ".concat(atlasSeries != null ? atlasSeries.since : "today");
                    }
                    builder.append(period);
                } finally {
                    builder.pop(periodStyle);
                }
                AnnotatedString annotatedText = builder.toAnnotatedString();
                // The change line uses the caption style reduced to 11 sp.
                androidx.compose.ui.text.TextStyle smallCaption = TextStyle2.copy(caption, 0L, TextUnitKt.getSp(11), null, null, null, null, 0L, null, null, 0, 0L, null,
                        null, 16777213);
                TextComposable.TextAnnotated(annotatedText, PaddingKt.p(root, 0.0F, 0.0F, 0.0F, 5, 7), 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 1, 0, null, null, smallCaption, composer, 48, 3072, 122876);
            }
            // This must leave the header row as the open node, because the endNode after the chip
            // is what closes that row.
            WaveMath.endGroups(composer);
            Function1 chartTapCallback = onChartTap;
            ChartType type = chartStyle;
            // The chip is the header row's second child, after the weighted text column.
            AtlasScreenKt.chartTypeChip(type, chartTapCallback, composer, 0);
            composer.endNode();
            // Weight 1 in the outer column makes the chart card take all the height left between
            // the header and the range bar.
            Modifier chartArea = PaddingKt.m(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(columnScope.weight(root, 1.0F, true), 1.0F), gap, smallGap);
            float corner = 22;
            // The card gets a glass effect and a 50% black fill, both using the same 22-unit
            // rounded shape, so they share one outline.
            Modifier glass = BackgroundKt.b(GlassDrawing.worldGlass(chartArea, CornerShapes.rounded(corner), null, 0.0F, 0.0F, composer, 0, 30),
                    Color2.withAlpha(black, 0.5F), CornerShapes.rounded(corner));
            float tiny = 2;
            float inset = 8;
            Modifier chartPadding = PaddingKt.p(glass, tiny, inset, 0.0F, smallGap, 4);
            Alignment topStart = Alignments.topStart;
            // The box stacks its children from the top-start corner, so the bias chip overlays the
            // chart's top-left corner.
            MeasurePolicy boxPolicy = Boxes.boxPolicy(topStart, false);
            int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            Modifier chartBoxModifier = ComposedModifierKt.materializeModifier(composer, chartPadding);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer chartBoxComposer = Strings.boxNode(composer, boxPolicy, setPolicy, currentCompositionLocalMap4, setLocals);
            if (chartBoxComposer.getInserting() || !Intrinsics.areEqual(chartBoxComposer.rememberedValue(), currentCompositeKeyHash4)) {
                Oscillator.update(currentCompositeKeyHash4, chartBoxComposer, currentCompositeKeyHash4, setKeyHash);
            }
            Updater.set_impl_2(chartBoxComposer, chartBoxModifier, setModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            MutableState expanded = this.isExpanded;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            // The chart and its bias chip need at least one candle; an empty series takes the
            // message branch.
            if (atlasSeries != null && !atlasSeries.candles.isEmpty()) {
                composer.startReplaceGroup(814332758);
                composer.startReplaceGroup(1550291286);
                // The selection callback is remembered and rebuilt only when a different state
                // object is passed, so the chart does not get a new lambda on each recomposition.
                boolean stateChanged = composer.changed(indexState);
                Object selectAction = composer.rememberedValue();
                if (stateChanged || selectAction == Composer.Companion.getEmpty()) {
                    selectAction = new StateSetters2(indexState, 12);
                    composer.updateRememberedValue(selectAction);
                }
                Function1 onCandleSelected = (Function1) selectAction;
                composer.endReplaceGroup();
                AtlasChartKt.AtlasChart(atlasSeries, type, fillMaxSize, false, 0.0F, true, onCandleSelected, markerId, composer, 196992, 24);
                // The bias picks the chip colour: "bullish" gives gain, "bearish" gives loss, and
                // any other value keeps the content colour. The comparison is case-sensitive.
                String tone = atlasSeries.read.bias;
                if (tone.equals("bullish")) {
                    ThemeColors.INSTANCE.getClass();
                    tint = ThemeColors.activeScheme.gain;
                } else if (tone.equals("bearish")) {
                    ThemeColors.INSTANCE.getClass();
                    tint = ThemeColors.activeScheme.loss;
                }
                // The chip is aligned top-start and inset, clipped to a circle, filled with 55%
                // black, and outlined with a 1-unit border in the bias colour at 60% alpha.
                Modifier chip = ComposeHelpers.border(BackgroundKt.b(ClipKt.clip(PaddingKt.p(boxScope.align(root,
                        topStart), inset, tiny, 0.0F, 0.0F, 12), RoundedCornerShapeKt.getCircleShape()), Color2.withAlpha(black, 0.55F), rectangle), 1,
                        Color2.withAlpha(tint, 0.6F), RoundedCornerShapeKt.getCircleShape());
                composer.startReplaceGroup(1550308824);
                Object openAction = composer.rememberedValue();
                // The chip callback has no key, so it is created on first composition and then
                // reused.
                if (openAction == Composer.Companion.getEmpty()) {
                    openAction = new ToggleLambda(expanded, 9);
                    composer.updateRememberedValue(openAction);
                }
                Function0 onChipTap = (Function0) openAction;
                composer.endReplaceGroup();
                Modifier chipModifier = PaddingKt.m(TimeUtils.clickableModifier(chip, false, 0.0F, onChipTap, 7), 9, smallGap);
                MeasurePolicy chipRowPolicy = RowPolicies.rowPolicy(startSpacing, centerVertically, composer, 48);
                int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
                Modifier chipMaterialized = ComposedModifierKt.materializeModifier(composer, chipModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Composer chipComposer = Easing.rowNode(composer, chipRowPolicy, setPolicy, currentCompositionLocalMap5, setLocals);
                if (chipComposer.getInserting() || !Intrinsics.areEqual(chipComposer.rememberedValue(), currentCompositeKeyHash5)) {
                    Oscillator.update(currentCompositeKeyHash5, chipComposer, currentCompositeKeyHash5, setKeyHash);
                }
                Updater.set_impl_2(chipComposer, chipMaterialized, setModifier);
                float dot = 6;
                // A 6-unit round dot in the bias colour, followed by a gap of the same size, comes
                // before the upper-cased bias label.
                BoxKt.Box(BackgroundKt.b(ClipKt.clip(SizeKt.o(root, dot),
                        RoundedCornerShapeKt.getCircleShape()), tint, rectangle), composer, 0);
                SpacerKt.Spacer(SizeKt.s(root, dot), composer, 6);
                String toneLabel = atlasSeries.read.bias.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(toneLabel, "toUpperCase(...)");
                TextComposable.Text(toneLabel, null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle2.copy(caption, 0L, TextUnitKt.getSp(9.5), FontWeight.emphasis, null, null, null, 0L, null, null, 0,
                        0L, null, null, 16777209), composer, 0, 0, 65530);
                // Closes the chip row. The replace group that follows closes the chart branch, and
                // the endNode after that closes the card box.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(815362857);
                // A supplied message wins. Otherwise isLoading chooses between the loading text
                // and the no-data text, and the result is centred in the card.
                String message = this.emptyMessage;
                if (message == null) {
                    if (isLoading) {
                        message = "Reading the tape\u2026";
                    } else {
                        message = "No days yet.";
                    }
                }
                TextComposable.Text(message, boxScope.align(root, Alignments.center), tint, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, caption, composer, 0, 1572864, 65528);
                composer.endReplaceGroup();
            }
            composer.endNode();
            Modifier barWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(root, 1.0F);
            float wideGap = 12;
            Modifier barModifier = PaddingKt.m(barWidth, wideGap, inset);
            MeasurePolicy barRowPolicy = RowPolicies.rowPolicy(startSpacing, centerVertically, composer, 48);
            int currentCompositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap();
            Modifier barMaterialized = ComposedModifierKt.materializeModifier(composer, barModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer barComposer = Easing.rowNode(composer, barRowPolicy, setPolicy, currentCompositionLocalMap6, setLocals);
            if (barComposer.getInserting() || !Intrinsics.areEqual(barComposer.rememberedValue(), currentCompositeKeyHash6)) {
                Oscillator.update(currentCompositeKeyHash6, barComposer, currentCompositeKeyHash6, setKeyHash);
            }
            Updater.set_impl_2(barComposer, barMaterialized, setModifier);
            // The labels keep the order of PaletteProvider.all, so the index of the current range
            // matches the segment that should be highlighted.
            Iterable ranges = PaletteProvider.all;
            int capacity = CollectionsKt.collectionSizeOrDefault(ranges, 10);
            ArrayList labels = new ArrayList<>(capacity);
            for (PaletteProvider entry : (Iterable<PaletteProvider>) ranges) {
                labels.add(entry.label);
            }
            int indexOf = PaletteProvider.all.indexOf(range);
            Modifier selectorModifier = rowScope.weight(root, 1.0F, true);
            composer.startReplaceGroup(1550336203);
            Function1 rangeCallback = this.onRangeSelected;
            // The wrapper around onRangeSelected is rebuilt only when the callback instance
            // changes.
            boolean callbackChanged = composer.changed(rangeCallback);
            Object rangeAction = composer.rememberedValue();
            if (callbackChanged || rangeAction == Composer.Companion.getEmpty()) {
                rangeAction = new ResultForwarder(2, rangeCallback);
                composer.updateRememberedValue(rangeAction);
            }
            Function1 onRangeTap = (Function1) rangeAction;
            composer.endReplaceGroup();
            // The selector takes weight 1, so READ keeps its natural width at the row's end.
            AtlasScreenKt.Segments(labels, indexOf, selectorModifier, onRangeTap, composer, 0);
            SpacerKt.Spacer(SizeKt.s(root, inset), composer, 6);
            TextStyles.INSTANCE.getClass();
            // READ uses the caption style at 9.5 sp, on a 40% black background clipped to a
            // circle.
            androidx.compose.ui.text.TextStyle readStyle = TextStyle2.copy(TextStyles.caption, 0L, TextUnitKt.getSp(9.5), null, null, null, null, 0L,
                    null, null, 0, 0L, null, null, 16777213);
            Modifier readClip = ClipKt.clip(root, RoundedCornerShapeKt.getCircleShape());
            int readMarker = Color2.marker;
            Modifier readBackground = BackgroundKt.b(readClip, Color2.withAlpha(Color2.black, 0.4F), rectangle);
            composer.startReplaceGroup(1550345624);
            Object readAction = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (readAction == companion.getEmpty()) {
                // Uses the same expanded state as the bias chip, so either control reaches the
                // read sheet.
                readAction = new ToggleLambda(expanded, 10);
                composer.updateRememberedValue(readAction);
            }
            Function0 onReadTap = (Function0) readAction;
            composer.endReplaceGroup();
            TextComposable.Text("READ", PaddingKt.m(TimeUtils.clickableModifier(readBackground, false, 0.0F, onReadTap, 7), wideGap, 7),
                    readColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, readStyle, composer, 6, 0, 65528);
            // Closes the range bar row before the pager is added as the column's last child.
            composer.endNode();
            // The pager gets the same days, selected index and page callback as the ticker tape.
            DayPager.pager(list, selected, pageCallback, null, 112, composer, 24576);
            // Closes the outer column. The read sheet below is a sibling in the host box and is
            // drawn above everything else.
            composer.endNode();
            // The sheet needs both the expanded flag and a series. With a null series nothing is
            // drawn, even if the flag stays true.
            if ((Boolean) expanded.getValue() && atlasSeries != null) {
                composer.startReplaceGroup(250372379);
                Object closeAction = composer.rememberedValue();
                if (closeAction == companion.getEmpty()) {
                    closeAction = new ToggleLambda(expanded, 11);
                    composer.updateRememberedValue(closeAction);
                }
                Function0 onDismiss = (Function0) closeAction;
                composer.endReplaceGroup();
                AtlasScreenKt.ReadSheet(atlasSeries, onDismiss, composer, 48);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returns Unit whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
