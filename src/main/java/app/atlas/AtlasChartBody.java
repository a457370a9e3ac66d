/*
 * Draws the body of a price chart inside a box-with-constraints scope and, while a candle is
 * selected, a tooltip card for that candle. The plot width and the width of one candle slot come
 * from the box width and drive the gesture handlers, the canvas drawer and the tooltip position
 * alike. Gesture handlers get the shared selected state and write the selection into it, while the
 * canvas and the tooltip read it back. Each handler, and the draw callback, is cached in the
 * composer's remembered slots and is rebuilt only when one of its listed inputs reports a change.
 * Every startReplaceGroup, startReusableNode and trace start here has a matching end call, and the
 * composer relies on these pairs staying balanced.
 */
package app.atlas;

import android.view.View;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.State;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import app.tls.ComposeHelpers;
import app.ui.compose.UiHelpers;
import app.ui.kit.PieceUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import compose.canvas.Color2;
import androidx.compose.ui.graphics.Shape;
import app.text.Oscillator;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import layout.ColumnLayout;
import app.layout.ContentBox;
import app.layout.Divider;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui5.TextComposable;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.math.UiUtilsKt;
import shapes.DpConverter;
import androidx.compose.ui.text.TextMeasurer;
import app.typography.TextStyle2;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import constraints.ConstraintsUtils;
import androidx.compose.ui.unit.Density;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Holds every value the chart body reads, all fixed at construction. Compose calls invoke with the
 * constraints scope, the composer and the change flags, so an instance serves as the content
 * lambda of a box-with-constraints.
 */
public final class AtlasChartBody implements Function3 {
    public final Density density;
    /**
     * Candles of the series; the tooltip casts each element to AtlasCandle and looks entries up by
     * the selected index.
     */
    public final List data;
    public final boolean compact;
    public final AtlasSeries series;
    /**
     * Only the size of this list is used as a pointer-input key, so the compact gesture coroutines
     * restart when marks are added or removed. The list itself goes to the dot handler and the
     * drawer.
     */
    public final ArrayList cursorMarks;
    /**
     * Holds the selected candle index as an Integer, or null for no selection. An index at or past
     * the end of data is treated as no selection when the tooltip is built.
     */
    public final MutableState selected;
    public final boolean silent;
    public final View view;
    /**
     * The hologram dot coordinates are handed only to the dot gesture handler, which is built in
     * compact mode.
     */
    public final MutableFloatState holoDotX;
    public final MutableFloatState holoDotY;
    /**
     * When true, the tap and press handlers are not installed, even outside compact mode.
     */
    public final boolean timeline;
    public final float padTop;
    public final float padBottom;
    public final float padR;
    public final ChartType chartType;
    public final long frameColor;
    public final TextMeasurer textMeasurer;
    public final long muted;
    public final long valueColor;
    public final Animatable lineBrush;
    public final long upColor;
    public final long downColor;
    public final int maxLabels;
    public final State range;
    /**
     * Width reserved for the right-hand labels; it is converted to pixels with density and taken
     * off the box width before slots are sized.
     */
    public final float rightLabelW;
    public final MutableState highlightedIndex;

    public AtlasChartBody(Density density, List data, boolean compact, AtlasSeries series, ArrayList cursorMarks,
            MutableState selected, boolean silent, View view, MutableFloatState holoDotX, MutableFloatState holoDotY,
            boolean timeline, float padTop, float padBottom, float padR, ChartType chartType, long frameColor,
            TextMeasurer textMeasurer, long muted, long valueColor, Animatable lineBrush, long upColor,
            long downColor, int maxLabels, State range, float rightLabelW, MutableState highlightedIndex) {
        this.density = density;
        this.data = data;
        this.compact = compact;
        this.series = series;
        this.cursorMarks = cursorMarks;
        this.selected = selected;
        this.silent = silent;
        this.view = view;
        this.holoDotX = holoDotX;
        this.holoDotY = holoDotY;
        this.timeline = timeline;
        this.padTop = padTop;
        this.padBottom = padBottom;
        this.padR = padR;
        this.chartType = chartType;
        this.frameColor = frameColor;
        this.textMeasurer = textMeasurer;
        this.muted = muted;
        this.valueColor = valueColor;
        this.lineBrush = lineBrush;
        this.upColor = upColor;
        this.downColor = downColor;
        this.maxLabels = maxLabels;
        this.range = range;
        this.rightLabelW = rightLabelW;
        this.highlightedIndex = highlightedIndex;
    }

    // Maps an x position to the index of the candle slot under it, or null when there is no data.
    public static final Integer indexAt(float slotWidth, float x, List list) {
        // Truncating the quotient picks the slot, and the clamp keeps positions outside the plot
        // on the first or last candle. With a slot width of 20, x = 45 gives 2; x = -5 gives (int)
        // -0.25 = 0; x = 1000 over 10 candles gives 50, clamped to 9.
        return list.isEmpty() ? null : Integer.valueOf(UiUtilsKt.coerceInInt((int) (x / slotWidth), 0, list.size() - 1));
    }

    /**
     * Writes a new selection into state and gives haptic feedback only for a real change to a
     * non-null index, and only when not silent.
     */
    public static final void updateSelection(boolean silent, View view, MutableState state, Integer index) {
        List entries = AtlasChartKt.monthNames;
        // Clearing the selection (index null) or re-selecting the current index gives no feedback,
        // and silent suppresses feedback entirely.
        if (!Intrinsics.areEqual(index, (Integer) state.getValue()) && index != null && !silent) {
            view.performHapticFeedback(4);
        }
        // The value is written even when it equals the old one, so callers need no equality check
        // of their own.
        state.setValue(index);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) o;
        Composer composer = (Composer) o1;
        int flags = ((Number) o2).intValue();
        // When the caller passed no change information for the scope, the composer is asked
        // whether the scope changed and the answer is recorded in the flags.
        if ((flags & 6) == 0) {
            flags |= composer.changed(scope) ? 4 : 2;
        }
        // The whole body is skipped only when the flags show no changed input and the composer
        // reports that it is skipping.
        if ((flags & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing starts only while a trace is in progress; the matching end call sits at the
            // bottom of the else branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1958280533, flags, -1,
                        "global.tar.greatsage.ui.screens.atlas.AtlasChart.<anonymous> (AtlasChart.kt:111)");
            }
            float width = ConstraintsUtils.widthOf(ConstraintsUtils.constraintsOf(scope));
            float rightLabelW = this.rightLabelW;
            Density density = this.density;
            // Both values are in pixels. A 1080-pixel box with a 48 dp label column at density 2.5
            // loses 120 pixels, which leaves a plot width of 960.
            float plotWidth = width - compat.compose.DrawScopeCalls.toPx(density, rightLabelW);
            List data = this.data;
            float slotWidth;
            // An empty series gets a slot width of 1 so the division never runs with zero candles.
            // indexAt returns null for an empty list in any case.
            if (data.isEmpty()) {
                slotWidth = 1.0F;
            } else {
                // Continuing the example above, 960 pixels over 24 candles gives slots 40 pixels
                // wide, the same width the handlers, the drawer and the tooltip use.
                slotWidth = plotWidth / data.size();
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // This outer group wraps both branches, so switching compact on or off changes only
            // the contents of the group and not its place among the composer's slots.
            composer.startReplaceGroup(633575228);
            ArrayList cursorMarks = this.cursorMarks;
            MutableState selected = this.selected;
            boolean compact = this.compact;
            View view = this.view;
            boolean silent = this.silent;
            AtlasSeries series = this.series;
            Modifier gestures;
            // Outside compact mode no gesture handlers are chained here; the tap and press
            // handlers further down cover that case unless timeline is set.
            if (!compact) {
                gestures = modifierCompanion;
            } else {
                String symbol = series.ticker;
                Integer markCount = cursorMarks.size();
                composer.startReplaceGroup(633577161);
                // The first handler is rebuilt when the selection state, silent, view, data or
                // slot width changes. A rebuilt handler is a new instance, so the pointer-input
                // block built on it starts over.
                boolean firstInvalid = composer.changed(selected) | composer.changed(silent)
                        | composer.changedInstance(view) | composer.changedInstance(data) | composer.changed(slotWidth);
                Object firstRemembered = composer.rememberedValue();
                if (firstInvalid || firstRemembered == Composer.Companion.getEmpty()) {
                    firstRemembered = new ViewAttachCoroutine(slotWidth, this.view, selected, this.highlightedIndex,
                            this.data, null, this.silent);
                    composer.updateRememberedValue(firstRemembered);
                }
                Function2 firstHandler = (Function2) firstRemembered;
                composer.endReplaceGroup();
                // The ticker and the cursor mark count are the pointer-input keys, so switching
                // series or changing the number of marks cancels the running gesture coroutine and
                // starts it again.
                Modifier withFirst = SuspendingPointerInputFilterKt.pointerInput(modifierCompanion, symbol, markCount, firstHandler);
                Integer markCount1 = cursorMarks.size();
                composer.startReplaceGroup(633583689);
                boolean secondInvalid = composer.changed(selected) | composer.changed(silent)
                        | composer.changedInstance(view) | composer.changedInstance(data) | composer.changed(slotWidth);
                Object secondRemembered = composer.rememberedValue();
                if (secondInvalid || secondRemembered == Composer.Companion.getEmpty()) {
                    secondRemembered = new ViewStateRunner(slotWidth, this.view, selected, this.highlightedIndex,
                            this.data, null, this.silent);
                    composer.updateRememberedValue(secondRemembered);
                }
                Function2 secondHandler = (Function2) secondRemembered;
                composer.endReplaceGroup();
                String symbol2 = series.ticker;
                // Chaining on withFirst keeps both gesture detectors installed on the same
                // element, each with its own coroutine.
                Modifier withSecond = SuspendingPointerInputFilterKt.pointerInput(withFirst, symbol2, markCount1, secondHandler);
                Integer markCount2 = cursorMarks.size();
                composer.startReplaceGroup(633593270);
                // The dot handler also depends on cursorMarks and both dot coordinates, because it
                // is built with them to update the dot position.
                boolean dotInvalid = composer.changed(selected) | composer.changedInstance(cursorMarks);
                MutableFloatState holoDotX = this.holoDotX;
                boolean dotInvalid1 = dotInvalid | composer.changed(holoDotX);
                MutableFloatState holoDotY = this.holoDotY;
                boolean dotInvalid2 = dotInvalid1 | composer.changed(holoDotY) | composer.changed(slotWidth);
                Object dotRemembered = composer.rememberedValue();
                if (dotInvalid2 || dotRemembered == Composer.Companion.getEmpty()) {
                    dotRemembered = new ListFloatStateUpdater(cursorMarks, slotWidth, selected, holoDotX, holoDotY, null);
                    composer.updateRememberedValue(dotRemembered);
                }
                Function2 dotHandler = (Function2) dotRemembered;
                composer.endReplaceGroup();
                gestures = SuspendingPointerInputFilterKt.pointerInput(withSecond, symbol2, markCount2, dotHandler);
            }
            composer.endReplaceGroup();
            // The chart fills its box first; the gesture chain, or the bare companion when not
            // compact, follows.
            Modifier sized = fillModifier.then(gestures);
            composer.startReplaceGroup(633604478);
            boolean timeline = this.timeline;
            Modifier taps;
            // Tap and press handling applies only to the full chart that is not a timeline;
            // compact charts rely on the gesture chain above instead.
            if (!timeline && !compact) {
                composer.startReplaceGroup(633606570);
                boolean tapInvalid = composer.changed(selected) | composer.changed(silent)
                        | composer.changedInstance(view) | composer.changedInstance(data) | composer.changed(slotWidth);
                Object tapRemembered = composer.rememberedValue();
                if (tapInvalid || tapRemembered == Composer.Companion.getEmpty()) {
                    tapRemembered = new ViewVisibilityWorker(this.data, slotWidth, this.silent, this.view, selected, null);
                    composer.updateRememberedValue(tapRemembered);
                }
                Function2 tapHandler = (Function2) tapRemembered;
                composer.endReplaceGroup();
                // These two blocks are keyed only on data, so they restart when the candle list
                // changes but not when the ticker or the marks change.
                Modifier withTap = SuspendingPointerInputFilterKt.pointerInput(modifierCompanion, data, tapHandler);
                composer.startReplaceGroup(633610678);
                boolean pressInvalid = composer.changed(selected) | composer.changed(silent)
                        | composer.changedInstance(view) | composer.changedInstance(data) | composer.changed(slotWidth);
                Object pressRemembered = composer.rememberedValue();
                if (pressInvalid || pressRemembered == Composer.Companion.getEmpty()) {
                    pressRemembered = new ViewAnimatorWorker(this.data, slotWidth, this.silent, this.view, selected, null);
                    composer.updateRememberedValue(pressRemembered);
                }
                Function2 pressHandler = (Function2) pressRemembered;
                composer.endReplaceGroup();
                taps = SuspendingPointerInputFilterKt.pointerInput(withTap, data, pressHandler);
            } else {
                taps = modifierCompanion;
            }
            composer.endReplaceGroup();
            Modifier chartModifier = sized.then(taps);
            composer.startReplaceGroup(633627448);
            // The draw callback depends on nearly every field and on the derived plot and slot
            // widths, so any of them changing rebuilds the drawer and the canvas redraws with it.
            boolean drawInvalid = composer.changedInstance(data) | composer.changed(this.padTop)
                    | composer.changed(this.padBottom) | composer.changed(this.padR) | composer.changed(slotWidth);
            ChartType chartType = this.chartType;
            boolean drawInvalid1 = drawInvalid | composer.changed(chartType);
            long frameColor = this.frameColor;
            boolean drawInvalid2 = drawInvalid1 | composer.changed(frameColor) | composer.changed(plotWidth);
            boolean drawInvalid3 = composer.changed(timeline) | drawInvalid2 | composer.changed(this.textMeasurer)
                    | composer.changed(this.muted) | composer.changed(this.valueColor)
                    | composer.changedInstance(this.lineBrush) | composer.changedInstance(series);
            long upColor = this.upColor;
            boolean drawInvalid4 = drawInvalid3 | composer.changed(upColor);
            long downColor = this.downColor;
            boolean drawInvalid5 = drawInvalid4 | composer.changed(downColor) | composer.changed(compact)
                    | composer.changedInstance(cursorMarks) | composer.changed(this.maxLabels)
                    | composer.changed(this.range) | composer.changed(selected);
            Object drawRemembered = composer.rememberedValue();
            if (drawInvalid5 || drawRemembered == Composer.Companion.getEmpty()) {
                drawRemembered = new PriceChartDrawer(this.data, this.padTop, this.padBottom, this.padR, this.chartType,
                        this.frameColor, plotWidth, this.timeline, this.textMeasurer, this.muted, this.valueColor,
                        this.lineBrush, slotWidth, this.compact, cursorMarks, this.series, this.upColor, this.downColor,
                        this.maxLabels, this.range, selected, this.highlightedIndex);
                composer.updateRememberedValue(drawRemembered);
            }
            Function1 onDraw = (Function1) drawRemembered;
            composer.endReplaceGroup();
            // The canvas carries the combined modifier, so the gestures and the drawing share one
            // element of the same size.
            UiHelpers.DrawCanvas(chartModifier, onDraw, composer, 0);
            // Tooltip for the selected candle, if the selection is still inside the data.
            Number value = (Integer) selected.getValue();
            // The selection is checked against the data size because a stored index can outlive a
            // shorter data list; only the upper bound is checked here.
            if (value == null || value.intValue() >= data.size()) {
                value = null;
            }
            if (value != null) {
                int index = value.intValue();
                AtlasCandle candle = (AtlasCandle) data.get(index);
                // The first candle has no predecessor, so its change is measured from its own open
                // rather than from the previous close.
                AtlasCandle previous = (AtlasCandle) CollectionsKt.getOrNull(data, index - 1);
                double base = previous != null ? previous.close : candle.open;
                double change = candle.close - base;
                long muted = this.muted;
                // A zero change is muted. Otherwise upColor is used when the direction matches
                // goodUp. With goodUp false, a change of -3 gives (false == false) = true, so
                // upColor; a change of +3 gives downColor.
                long changeColor = change == 0.0 ? muted : change > 0.0 == series.goodUp ? upColor : downColor;
                ArrayList events = series.events;
                ArrayList matching = new ArrayList<>();
                String candleTime = candle.time;
                // Events belong to this candle only when their time string equals the candle's
                // time exactly.
                for (Object event : events) {
                    if (((AtlasEvent) event).time.equals(candleTime)) {
                        matching.add(event);
                    }
                }
                // The centre of slot index is (index + 0.5) * slotWidth pixels, turned into dp.
                // Index 2 with 40-pixel slots gives 100 pixels, which is 40 dp at density 2.5.
                float centerX = compat.compose.DensityUnits.toDp(density, (index + 0.5F) * slotWidth);
                // A centre beyond half the box width marks the candle as being in the right half;
                // this flag, the centre and the popup width are what the offset calculator
                // receives.
                boolean rightHalf = Float.compare(centerX, compat.compose.DrawScopes.maxWidth(scope) / 2) > 0;
                float popupWidth = 172;
                composer.startReplaceGroup(-1807545459);
                boolean offsetInvalid = composer.changed(density) | composer.changed(rightHalf)
                        | composer.changed(centerX);
                Object offsetRemembered = composer.rememberedValue();
                if (offsetInvalid || offsetRemembered == Composer.Companion.getEmpty()) {
                    // The offset function is cached and rebuilt only when the density, the half or
                    // the centre changes.
                    offsetRemembered = new PopupOffsetCalculator(density, rightHalf, centerX, popupWidth);
                    composer.updateRememberedValue(offsetRemembered);
                }
                Function1 offset = (Function1) offsetRemembered;
                composer.endReplaceGroup();
                Modifier popup = androidx.compose.foundation.layout.c_2.s(
                        androidx.compose.foundation.layout.OffsetKt.offset(modifierCompanion, offset), popupWidth);
                float corner = 10;
                Modifier clipped = PieceUtils.withShadowColor(popup, DpConverter.toRoundedShape(corner));
                // The card background is the tertiary theme color at 0.96 alpha, framed with a
                // one-unit border in frameColor and corners of 10.
                long background = Color2.copyWithAlpha(ThemeColors.getTertiaryColor(), 0.96F);
                Shape rectangle = RectangleShapeKt.getRectangleShape();
                Modifier card = androidx.compose.foundation.layout.a_2.m(ComposeHelpers.borderWithColor(
                        androidx.compose.foundation.a_2.b(clipped, background, rectangle), 1, frameColor,
                        DpConverter.toRoundedShape(corner)), corner, 8);
                // From here to the endNode at the end of this branch, a column layout node is
                // emitted by hand. Every text, divider and row emitted in between becomes one of
                // its children.
                MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignments.Start,
                        composer, 0);
                int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, card);
                Function0 factory = ComposeNodes.Constructor;
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // On first composition a new node is created; on later passes the existing node is
                // reused and only its properties are updated.
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Composer updater = Updater.constructor_impl(composer);
                Updater.set_impl_2(updater, columnPolicy, ComposeNodes.SetMeasurePolicy);
                Updater.set_impl_2(updater, localMap, ComposeNodes.SetCompositionLocals);
                Function2 setHash = ComposeNodes.SetCompositeKeyHash;
                // The composite key hash is written only when the node is new or its stored hash
                // differs, which avoids a redundant set on each recomposition.
                if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                    Oscillator.apply(keyHash, updater, keyHash, setHash);
                }
                Updater.set_impl_2(updater, materialized, ComposeNodes.SetModifier);
                // Date label; falls back to the raw time string when formatting fails.
                Object label;
                try {
                    // A character 'T' at position 10 marks a value with a time part, which is
                    // formatted and uppercased as it stands. Otherwise the first four characters
                    // are appended to the formatted date as a year.
                    if (candleTime.length() > 10 && candleTime.charAt(10) == 'T') {
                        label = AtlasChartKt.formatDate(candleTime).toUpperCase(Locale.ROOT);
                    } else {
                        String formatted = AtlasChartKt.formatDate(candleTime);
                        String year = candleTime.substring(0, 4);
                        label = (formatted + " " + year).toUpperCase(Locale.ROOT);
                    }
                } catch (Throwable e1) {
                    // Any failure, including substring on a string shorter than four characters,
                    // is kept as a Failure instead of being thrown.
                    label = ResultKt.createFailure(e1);
                }
                // On failure the raw time string is shown, so the tooltip still has a date line.
                String dateText = (String) (!(label instanceof Failure) ? label : candleTime);
                androidx.compose.ui.text.TextStyle bodyStyle = TextStyles.tabularBodyStyle;
                TextComposable.Text(dateText, null, muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        bodyStyle, composer, 0, 1572864, 65530);
                Divider.render(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 3), composer, 6);
                String unit = series.unit;
                // The close is shown with the series unit, which adds a dollar or naira prefix for
                // those units.
                String valueText = AtlasFormat.formatValue(candle.close, unit);
                androidx.compose.ui.text.TextStyle valueStyle = TextStyle2.copy(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(18), null, null,
                        null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                long valueColor = this.valueColor;
                TextComposable.Text(valueText, null, valueColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, valueStyle, composer, 0, 0, 65530);
                // The change is shown as a signed magnitude in the color chosen above; a rise of
                // 1500 in USD shows as +$1,500.
                TextComposable.Text(AtlasFormat.formatSigned(change, unit), null, changeColor, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 1572864, 65530);
                composer.startReplaceGroup(1459458458);
                // Only candle charts add the open, high and low row, without a unit and in 9 sp
                // type.
                if (chartType == ChartType.Candles) {
                    String openText = AtlasFormat.formatValue(candle.open, "");
                    String highText = AtlasFormat.formatValue(candle.high, "");
                    String lowText = AtlasFormat.formatValue(candle.low, "");
                    TextComposable.Text(new StringBuilder("O ").append(openText).append("  H ").append(highText).append("  L ").append(lowText)
                            .toString(), null, muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                            TextStyle2.copy(bodyStyle, 0L, TextUnitKt.getSp(9), null, null, null, null, TextUnitKt.getSp(0), null,
                                    null, 0, 0L, null, null, 16777085), composer, 0, 3072, 57338);
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(1459465967);
                // At most three events of this candle, each as a colored dot and its message.
                for (AtlasEvent event : (List<AtlasEvent>) CollectionsKt.take(matching, 3)) {
                    Divider.render(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 4), composer, 6);
                    Vertical centerVertically = Alignments.CenterVertically;
                    // Each event row is its own row layout node, which vertically centers the dot
                    // and the message and ends with the endNode at the bottom of the loop.
                    MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically,
                            composer, 48);
                    int keyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized1 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    Function0 factory1 = ComposeNodes.Constructor;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory1);
                    } else {
                        composer.useNode();
                    }
                    Composer updater1 = Updater.constructor_impl(composer);
                    Updater.set_impl_2(updater1, rowPolicy, ComposeNodes.SetMeasurePolicy);
                    Updater.set_impl_2(updater1, localMap1, ComposeNodes.SetCompositionLocals);
                    Function2 setHash1 = ComposeNodes.SetCompositeKeyHash;
                    if (updater1.getInserting() || !Intrinsics.areEqual(updater1.rememberedValue(), keyHash1)) {
                        Oscillator.apply(keyHash1, updater1, keyHash1, setHash1);
                    }
                    Updater.set_impl_2(updater1, materialized1, ComposeNodes.SetModifier);
                    float dotSize = 5;
                    // The dot is filled with downColor for tone "down", upColor for "up" and the
                    // muted color for any other tone.
                    ContentBox.render(androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.o(modifierCompanion, dotSize),
                            event.tone.equals("down") ? downColor : event.tone.equals("up") ? upColor : muted,
                            rectangle), composer, 0);
                    Divider.render(androidx.compose.foundation.layout.c_2.s(modifierCompanion, dotSize), composer, 6);
                    androidx.compose.ui.text.TextStyle eventStyle = TextStyle2.copy(TextStyles.tabularBodyStyle, 0L, TextUnitKt.getSp(10), null, null,
                            null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                    TextComposable.Text(event.label, null, valueColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 1, 0, null, eventStyle, composer, 0, 3072, 57338);
                    // Ends the row node for this event; a missing end call here would put the next
                    // row inside this one.
                    composer.endNode();
                }
                composer.endReplaceGroup();
                // Ends the column node of the tooltip card opened before the date label.
                composer.endNode();
            }
            // Ends the trace started at the top; it runs only when a trace is still in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
