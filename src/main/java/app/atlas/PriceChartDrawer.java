/*
 * Draws a price chart onto a Compose canvas, acting as a Function1 that takes the canvas DrawScope
 * and returns Unit. invoke first works out a padded value range from the items and builds two
 * mappers, one from item index to x and one from value to y, which every later step shares. It
 * then paints in a fixed order, later layers over earlier ones: dashed grid with value labels, an
 * optional break-even line, the series clipped to the revealed width, the latest-price marker and
 * pulsing dot, event ticks, volume bars, first and last dates, and finally the hover crosshair
 * with its price line and date badge. All inputs come from the constructor, and the three State
 * fields are read afresh during each call.
 */
package app.atlas;

import app.island.TaggedAction;
import app.overlay.OverlayUtilsKt;
import kotlin.jvm.internal.Ref.DoubleRef;
import app.ui.screens.TaskScreenKt;
import app.chart.ShapeDrawLambda;
import app.core.CodedException;
import app.text.Oscillator;
import kotlin.collections.CollectionsKt;
import app.math.UiUtilsKt;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import compose.canvas.Brush;
import compose.canvas.Color2;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import A.f_2;
import app.geometry.Size2;
import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextLayoutResult;
import app.drawing.DrawScope;
import androidx.compose.ui.text.font.FontFamily;
import app.util.Pair2;
import app.lang.ResultKt;
import kotlin.Unit;
import collections.CollectionUtils;
import kotlin.collections.IndexedValue;
import compat.compose.TextLayouts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Each field is captured once at construction and only read during invoke; nothing here is mutated
 * by the drawer itself.
 */
public final class PriceChartDrawer implements Function1 {
    public final List items;
    /**
     * Passed through toPx, so it is in dp; it sets the height of the event strip below the chart,
     * and it also sets the stem length of each event tick.
     */
    public final float paddingTop;
    /**
     * Height in dp of the volume strip; volume bars are drawn only when it is greater than zero.
     */
    public final float paddingBottom;
    /**
     * Height in dp of the date row at the very bottom; dates and the hover badge use it, and the
     * date row is drawn only when it is greater than zero.
     */
    public final float paddingStart;
    public final ChartType chartType;
    public final long lineColor;
    /**
     * Used directly as a pixel coordinate, so it is already in px, unlike the padding fields.
     */
    public final float canvasWidth;
    public final boolean hideLabels;
    public final TextMeasurer textMeasurer;
    public final long textColor;
    public final long accentColor;
    /**
     * Reveal fraction for the series; it widens the clip rectangle and, once it reaches 0.98,
     * allows the pulsing dot to be drawn.
     */
    public final Animatable animationProgress;
    /**
     * Pixel spacing between items; it is passed to the index-to-x mapper and also scales bar,
     * candle and volume widths.
     */
    public final float barSpacing;
    public final boolean showPriceMarker;
    /**
     * The price marker reads only the last element, and its size is compared with expectedCount
     * before the pulsing dot is drawn.
     */
    public final ArrayList markers;
    public final AtlasSeries chartConfig;
    public final long upColor;
    public final long downColor;
    public final int expectedCount;
    /**
     * Optional animated value for the pulse; when null, a fixed pulse of 0.5 is used.
     */
    public final State selection;
    /**
     * Index of the hovered item, or null; values not below the item count draw no hover overlay.
     */
    public final MutableState hoveredIndex;
    /**
     * Holds a pixel y, not a price: it is clamped between the chart's top and bottom and then
     * converted back to a value for the label.
     */
    public final MutableState hoverPrice;

    /**
     * Stores the arguments unchanged; the parameter order must match the field order above, since
     * several adjacent parameters share a type (float, long, MutableState).
     */
    public PriceChartDrawer(List list, float f, float f2, float f3, ChartType chartType, long j, float f4, boolean z, TextMeasurer density, long j2, long j3, Animatable actionSheet, float f5, boolean z2, ArrayList arrayList, AtlasSeries atlasSeries, long j4, long j5, int i, State animatedFloat, MutableState mutableState, MutableState mutableState2) {
        this.items = list;
        this.paddingTop = f;
        this.paddingBottom = f2;
        this.paddingStart = f3;
        this.chartType = chartType;
        this.lineColor = j;
        this.canvasWidth = f4;
        this.hideLabels = z;
        this.textMeasurer = density;
        this.textColor = j2;
        this.accentColor = j3;
        this.animationProgress = actionSheet;
        this.barSpacing = f5;
        this.showPriceMarker = z2;
        this.markers = arrayList;
        this.chartConfig = atlasSeries;
        this.upColor = j4;
        this.downColor = j5;
        this.expectedCount = i;
        this.selection = animatedFloat;
        this.hoveredIndex = mutableState;
        this.hoverPrice = mutableState2;
    }

    /**
     * Returns Unit in every path, and the early return for an empty list means every later
     * first/last lookup on items has at least one element.
     */
    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
        List list = this.items;
        // Nothing at all is drawn for an empty list, not even the grid.
        if (list.isEmpty()) {
            return Unit.INSTANCE;
        }
        // The chart area starts 6dp below the top edge and ends above the three bottom strips,
        // whose dp heights are summed before conversion.
        float chartTop = compat.compose.DrawScopeCalls.toPx(Canvas, 6);
        float chartBottom = Size2.heightOf(compat.compose.DrawScopeCalls.getSize(Canvas)) - compat.compose.DrawScopeCalls.toPx(Canvas, this.paddingTop + this.paddingBottom + this.paddingStart);
        float chartHeight = chartBottom - chartTop;
        float barSpacing = this.barSpacing;
        // Maps an item index to its x pixel; every series, event, volume bar and hover guide gets
        // its x from this one object, so they stay aligned.
        ShapeDrawLambda shapeDrawLambda = new ShapeDrawLambda(16, barSpacing);
        ChartType chartType = this.chartType;
        // Candles span each item's low and high, while line and area use closes only, so wicks are
        // never clipped by the range.
        boolean isCandles = chartType == ChartType.Candles;
        // Value range: lows/highs for candles, closes otherwise
        DoubleRef minRef = new DoubleRef();
        // Minimum over the list; for closes 90, 95 and 110 this yields 90, and the matching
        // maximum loop below yields 110.
        double low;
        if (isCandles) {
            Iterator it = list.iterator();
            if (!it.hasNext()) {
                throw new NoSuchElementException();
            }
            low = ((AtlasCandle) it.next()).low;
            while (it.hasNext()) {
                low = Math.min(low, ((AtlasCandle) it.next()).low);
            }
        } else {
            Iterator it = list.iterator();
            if (!it.hasNext()) {
                throw new NoSuchElementException();
            }
            low = ((AtlasCandle) it.next()).close;
            while (it.hasNext()) {
                low = Math.min(low, ((AtlasCandle) it.next()).close);
            }
        }
        minRef.element = low;
        DoubleRef maxRef = new DoubleRef();
        double high;
        if (isCandles) {
            Iterator it = list.iterator();
            if (!it.hasNext()) {
                throw new NoSuchElementException();
            }
            high = ((AtlasCandle) it.next()).high;
            while (it.hasNext()) {
                high = Math.max(high, ((AtlasCandle) it.next()).high);
            }
        } else {
            Iterator it = list.iterator();
            if (!it.hasNext()) {
                throw new NoSuchElementException();
            }
            high = ((AtlasCandle) it.next()).close;
            while (it.hasNext()) {
                high = Math.max(high, ((AtlasCandle) it.next()).close);
            }
        }
        maxRef.element = high;
        // Bars show the change per item, symmetric around zero
        if (chartType == ChartType.Bars) {
            // Bars replace the price range with a range symmetric around zero, sized by the
            // largest absolute close-minus-open; a largest change of 5 gives -5 to 5.
            Iterator it = list.iterator();
            if (!it.hasNext()) {
                throw new NoSuchElementException();
            }
            AtlasCandle firstCandle = (AtlasCandle) it.next();
            double maxChange = Math.abs(firstCandle.close - firstCandle.open);
            while (it.hasNext()) {
                AtlasCandle candle = (AtlasCandle) it.next();
                maxChange = Math.max(maxChange, Math.abs(candle.close - candle.open));
            }
            // The 1e-9 floor keeps the bar range non-zero even when every item opened at its
            // close.
            double bound = UiUtilsKt.maxDouble(maxChange, 1.0E-9d);
            minRef.element = -bound;
            maxRef.element = bound;
        }
        // A flat series would give a zero-height range and a division by zero in the y mapping, so
        // it is widened by 1 each way: all closes at 100 become 99 to 101.
        if (maxRef.element - minRef.element < 1.0E-9d) {
            maxRef.element += 1.0d;
            minRef.element -= 1.0d;
        }
        // Pad the range by 10% on each side
        double margin = 0.1d * (maxRef.element - minRef.element);
        // Ten percent of the span is added at each end: 90 to 110 has span 20, so the range
        // becomes 88 to 112.
        minRef.element -= margin;
        maxRef.element += margin;
        // Maps a value to its y pixel using the final range; minRef and maxRef are shared
        // references, so this mapper and the label and hover math below read the same bounds.
        SpinnerCanvasDrawer valueToY = new SpinnerCanvasDrawer(chartTop, chartHeight, minRef, maxRef, 0);
        // Horizontal grid lines with value labels
        int row = 0;
        // Four dashed lines split the chart height into thirds, top to bottom.
        while (row < 4) {
            float rowY = row * chartHeight / 3.0f + chartTop;
            DrawScope.drawLine(Canvas, Color2.copyWithAlpha(this.lineColor, 0.5f), OffsetKt.Offset(0.0f, rowY), OffsetKt.Offset(this.canvasWidth, rowY), 1.0f, 0, Brush.dashEffect(new float[]{compat.compose.DrawScopeCalls.toPx(Canvas, 2), compat.compose.DrawScopeCalls.toPx(Canvas, 5)}), 0, 464);
            if (!this.hideLabels) {
                double rowTop = maxRef.element;
                // Labels run from the range maximum down to the minimum: with 88 to 112 the four
                // rows read 112, 104, 96 and 88.
                String strFormatValue = AtlasFormat.formatValue(rowTop - (rowTop - minRef.element) * row / 3.0d, "");
                long labelOffset = OverlayUtilsKt.packRelativeOffset(Canvas, 7, rowY, compat.compose.DrawScopeCalls.toPx(Canvas, 8) + this.canvasWidth);
                Object defaultStyle = TextStyle.Companion.getDefault();
                long fontSize = TextUnitKt.getSp(9.5d);
                FontFamily fontStyle = TextStyles.tabularBodyStyle.getFontFamily();
                TaskScreenKt.drawTextLayout(Canvas, this.textMeasurer, strFormatValue, labelOffset, compat.compose.TextStyleCtor.create(this.textColor, fontSize, null, null, fontStyle, null, 0L, null, 0, 0L, null, null, 0, 0, 16777180));
            }
            row++;
        }
        long accentColor = this.accentColor;
        // The break-even line is drawn only when the padded range straddles zero, which always
        // holds for the symmetric bar range and for price ranges crossing zero.
        if (!this.hideLabels && minRef.element < 0.0d && maxRef.element > 0.0d) {
            float zeroY = ((Number) valueToY.invoke(Double.valueOf(0.0d))).floatValue();
            long dashColor = Color2.copyWithAlpha(accentColor, 0.55f);
            long lineStart = OffsetKt.Offset(0.0f, zeroY);
            long lineEnd = OffsetKt.Offset(this.canvasWidth, zeroY);
            float dashOn = compat.compose.DrawScopeCalls.toPx(Canvas, 6);
            DrawScope.drawLine(Canvas, dashColor, lineStart, lineEnd, 1.2f, 0, Brush.dashEffect(new float[]{dashOn, compat.compose.DrawScopeCalls.toPx(Canvas, 4)}), 0, 464);
            long labelOffset = OverlayUtilsKt.packRelativeOffset(Canvas, 13, zeroY, compat.compose.DrawScopeCalls.toPx(Canvas, 4));
            Object defaultStyle = TextStyle.Companion.getDefault();
            long fontSize = TextUnitKt.getSp(8.5d);
            FontFamily fontStyle = TextStyles.tabularBodyStyle.getFontFamily();
            TaskScreenKt.drawTextLayout(Canvas, this.textMeasurer, "BREAK EVEN", labelOffset, compat.compose.TextStyleCtor.create(this.textColor, fontSize, null, null, fontStyle, null, 0L, null, 0, 0L, null, null, 0, 0, 16777180));
        }
        // With a canvas 300 px wide, progress 0.5 and spacing 10 px, the clip reaches x = 160, so
        // half the series plus one bar gap is visible.
        float progress = ((Number) this.animationProgress.getValue()).floatValue();
        float clipRight = this.canvasWidth * progress + barSpacing;
        float clipBottom = Size2.heightOf(compat.compose.DrawScopeCalls.getSize(Canvas));
        DrawContext drawContext = Canvas.getDrawContext();
        long savedSize = compat.compose.DrawScopeCalls.getSize(drawContext);
        // The save here is paired with the endLayer calls below; the catch also calls endLayer, so
        // a failing draw still restores the canvas before the error propagates.
        drawContext.getCanvas().save();
        AtlasSeries chartConfig = this.chartConfig;
        long upColor = this.upColor;
        long downColor = this.downColor;
        // Series drawing is clipped to the revealed width
        try {
            // Everything drawn inside this try is limited to the rectangle from the origin to the
            // clip width and the full canvas height.
            A.f_2.of(drawContext).beginLayer(0.0f, 0.0f, clipRight, clipBottom, 1);
            int iOrdinal = chartType.ordinal();
            // Ordinals 0 and 1 both go to the shared line routine, with the area flag set only for
            // Area; ordinal 2 draws candles, ordinal 3 draws change bars, and any other ordinal
            // throws.
            if (iOrdinal != 0 && iOrdinal != 1) {
                if (iOrdinal != 2) {
                    if (iOrdinal != 3) {
                        throw new CodedException(false);
                    }
                    // Change bars grow from the y of zero, up for gains and down for losses, with
                    // a solid baseline across the width.
                    float baseY = ((Number) valueToY.invoke(Double.valueOf(0.0d))).floatValue();
                    DrawScope.drawLine(Canvas, this.lineColor, OffsetKt.Offset(0.0f, baseY), OffsetKt.Offset(this.canvasWidth, baseY), 1.0f, 0, null, 0, 496);
                    Iterator it = list.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        // Guards the index counter against int overflow before it is used.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        AtlasCandle candle = (AtlasCandle) next;
                        double change = candle.close - candle.open;
                        int trend = AtlasChartKt.trendSign(candle, chartConfig.goodUp);
                        // trendSign gives -1 for down and 1 for up, judged with goodUp; any other
                        // result uses the neutral text colour.
                        long barColor = trend != -1 ? trend != 1 ? this.textColor : upColor : downColor;
                        // Bar width is 60% of the spacing, clamped between 1.5dp and 12dp, so 10
                        // px spacing at density 1 gives 6 px.
                        AtlasChartKt.drawRangeBar(Canvas, ((Number) shapeDrawLambda.invoke(Integer.valueOf(index))).floatValue(), baseY, ((Number) valueToY.invoke(Double.valueOf(change))).floatValue(), UiUtilsKt.coerceInFloat(barSpacing * 0.6f, compat.compose.DrawScopeCalls.toPx(Canvas, (float) 1.5d), compat.compose.DrawScopeCalls.toPx(Canvas, 12)), barColor);
                        index = nextIndex;
                    }
                } else {
                    Iterator it = list.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        AtlasCandle candle = (AtlasCandle) next;
                        int trend = AtlasChartKt.trendSign(candle, chartConfig.goodUp);
                        long candleColor = trend != -1 ? trend != 1 ? this.textColor : upColor : downColor;
                        float candleX = ((Number) shapeDrawLambda.invoke(Integer.valueOf(index))).floatValue();
                        // The wick runs from high to low at the candle's x and is at least 1 px
                        // wide.
                        DrawScope.drawLine(Canvas, candleColor, OffsetKt.Offset(candleX, ((Number) valueToY.invoke(Double.valueOf(candle.high))).floatValue()), OffsetKt.Offset(candleX, ((Number) valueToY.invoke(Double.valueOf(candle.low))).floatValue()), Math.max(1.0f, compat.compose.DrawScopeCalls.toPx(Canvas, 1)), 0, null, 0, 496);
                        float minBodyDp = (float) 1.5d;
                        // Body width is 62% of the spacing, kept between 1.5dp and 14dp: 10 px
                        // spacing at density 1 gives 6.2 px.
                        float bodyWidth = UiUtilsKt.coerceInFloat(0.62f * barSpacing, compat.compose.DrawScopeCalls.toPx(Canvas, minBodyDp), compat.compose.DrawScopeCalls.toPx(Canvas, 14));
                        float bodyTop = ((Number) valueToY.invoke(Double.valueOf(Math.max(candle.open, candle.close)))).floatValue();
                        float bodyBottom = ((Number) valueToY.invoke(Double.valueOf(Math.min(candle.open, candle.close)))).floatValue();
                        // The body spans from the higher of open and close down to the lower, but
                        // is never shorter than 1.5dp, so a candle that closed at its open still
                        // shows a visible body.
                        DrawScope.drawRect(Canvas, candleColor, OffsetKt.Offset(candleX - bodyWidth / 2, bodyTop), UiUtilsKt.packFloatsRaw(bodyWidth, Math.max(compat.compose.DrawScopeCalls.toPx(Canvas, minBodyDp), bodyBottom - bodyTop)), 0.0f, null, 120);
                        index = nextIndex;
                    }
                }
            } else {
                // Line and area charts pass chartBottom so an area fill can reach the chart floor.
                AtlasChartKt.drawLineChart(Canvas, list, shapeDrawLambda, valueToY, chartBottom, accentColor, chartType == ChartType.Area);
            }
        } catch (Throwable th) {
            // Restores the canvas before rethrowing, so a failed series draw does not leave the
            // clip applied to later drawing.
            Oscillator.endLayer(drawContext, savedSize);
            throw th;
        }
        Oscillator.endLayer(drawContext, savedSize);
        boolean showPriceMarker = this.showPriceMarker;
        ArrayList markers = this.markers;
        // The marker is skipped for bars, and CollectionsKt.last throws on an empty list, so
        // markers must hold at least one item whenever it is shown.
        if (showPriceMarker && chartType != ChartType.Bars) {
            // The marker y is clamped into the chart area, so a close outside the padded range
            // still draws at the nearest edge.
            AtlasCandle lastMarker = (AtlasCandle) CollectionsKt.last(markers);
            float markerY = UiUtilsKt.coerceInFloat(((Number) valueToY.invoke(Double.valueOf(lastMarker.close))).floatValue(), chartTop, chartBottom);
            int trend = AtlasChartKt.trendSign(lastMarker, chartConfig.goodUp);
            long markerColor = trend != -1 ? trend != 1 ? this.textColor : upColor : downColor;
            long dashColor = Color2.copyWithAlpha(markerColor, 0.7f);
            long lineStart = OffsetKt.Offset(0.0f, markerY);
            long lineEnd = OffsetKt.Offset(this.canvasWidth, markerY);
            float dashDp = 4;
            DrawScope.drawLine(Canvas, dashColor, lineStart, lineEnd, 1.0f, 0, Brush.dashEffect(new float[]{compat.compose.DrawScopeCalls.toPx(Canvas, dashDp), compat.compose.DrawScopeCalls.toPx(Canvas, dashDp)}), 0, 464);
            String strFormatValue = AtlasFormat.formatValue(lastMarker.close, "");
            AtlasChartKt.drawLabel(Canvas, this.textMeasurer, strFormatValue, this.canvasWidth, markerY, markerColor, ThemeColors.activeScheme.oppositeLabelColor);
        }
        // Pulsing dot on the latest point once the reveal has finished
        if (progress >= 0.98f && chartType != ChartType.Bars && (!showPriceMarker || this.expectedCount == markers.size())) {
            State animatedFloat = this.selection;
            // A pulse of 0 gives a 4dp halo at 0.22 alpha, and a pulse of 0.5 gives 9dp at 0.11,
            // so the halo grows as it fades.
            float pulse = animatedFloat != null ? ((Number) animatedFloat.getValue()).floatValue() : 0.5f;
            float lastX = ((Number) shapeDrawLambda.invoke(Integer.valueOf(list.size() - 1))).floatValue();
            float lastY = ((Number) valueToY.invoke(Double.valueOf(((AtlasCandle) CollectionsKt.last(list)).close))).floatValue();
            // The dot is drawn only after the reveal is nearly complete, never for bars, and, when
            // the price marker is on, only once markers has reached expectedCount.
            long haloColor = Color2.copyWithAlpha(accentColor, (1 - pulse) * 0.22f);
            float haloBase = compat.compose.DrawScopeCalls.toPx(Canvas, 4);
            // Three concentric circles are drawn at the latest item's close: the fading halo, a
            // 3.4dp accent dot, then a 1.4dp centre in the opposite-label colour.
            DrawScope.drawCircle(Canvas, haloColor, compat.compose.DrawScopeCalls.toPx(Canvas, 10) * pulse + haloBase, OffsetKt.Offset(lastX, lastY), null, 0, 120);
            DrawScope.drawCircle(Canvas, accentColor, compat.compose.DrawScopeCalls.toPx(Canvas, (float) 3.4d), OffsetKt.Offset(lastX, lastY), null, 0, 120);
            DrawScope.drawCircle(Canvas, ThemeColors.activeScheme.oppositeLabelColor, compat.compose.DrawScopeCalls.toPx(Canvas, (float) 1.4d), OffsetKt.Offset(lastX, lastY), null, 0, 120);
        }
        // Event markers below the chart area
        if (!chartConfig.events.isEmpty()) {
            // Builds a time-to-index lookup so each event can find its column; if two items share
            // a time, the later index wins because put overwrites.
            Iterable indexedItems = CollectionsKt.withIndex(list);
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexedItems, 10));
            // Starts with room for at least 16 entries, or more as mapCapacity suggests for larger
            // lists.
            LinkedHashMap indexByTime = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            Iterator iterator = indexedItems.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                IndexedValue indexedValue = (IndexedValue) iterator.next();
                Pair2 pair = ResultKt.to(((AtlasCandle) indexedValue.getValue()).time, indexedValue.getIndex());
                indexByTime.put(pair.first, pair.getSecond());
            }
            float markerTop = compat.compose.DrawScopeCalls.toPx(Canvas, 2) + chartBottom;
            for (AtlasEvent atlasEvent : (ArrayList<AtlasEvent>) chartConfig.events) {
                // Events whose day matches no item time are skipped silently.
                Integer eventIndex = (Integer) indexByTime.get(atlasEvent.day);
                if (eventIndex != null) {
                    String tone = atlasEvent.tone;
                    long eventColor;
                    // Tone strings other than down and up, including null, fall back to the text
                    // colour.
                    if (Intrinsics.areEqual(tone, "down")) {
                        eventColor = downColor;
                    } else if (Intrinsics.areEqual(tone, "up")) {
                        eventColor = upColor;
                    } else {
                        eventColor = this.textColor;
                    }
                    float eventX = ((Number) shapeDrawLambda.invoke(eventIndex)).floatValue();
                    long stemStart = OffsetKt.Offset(eventX, markerTop);
                    float stemBottom = compat.compose.DrawScopeCalls.toPx(Canvas, this.paddingTop) + markerTop;
                    float tickDp = 3;
                    // Each event gets a 1.2dp stem starting 2dp below the chart, sized by the
                    // event strip height.
                    DrawScope.drawLine(Canvas, eventColor, stemStart, OverlayUtilsKt.packRelativeOffset(Canvas, tickDp, stemBottom, eventX), compat.compose.DrawScopeCalls.toPx(Canvas, (float) 1.2d), 0, null, 0, 496);
                    // A 4dp-wide, 3dp-tall flag extends to the right of the stem at its top.
                    DrawScope.drawRect(Canvas, eventColor, OffsetKt.Offset(eventX, markerTop), UiUtilsKt.packFloatsRaw(compat.compose.DrawScopeCalls.toPx(Canvas, 4), compat.compose.DrawScopeCalls.toPx(Canvas, tickDp)), 0.0f, null, 120);
                }
            }
        }
        float zeroDp = 0;
        // Volume bars
        if (Float.compare(this.paddingBottom, zeroDp) > 0) {
            // The volume strip sits below the event strip with a 2dp gap and loses 4dp at its
            // foot, so its usable height is the volume padding minus 4dp.
            float eventsHeight = compat.compose.DrawScopeCalls.toPx(Canvas, this.paddingTop);
            float volumeTop = compat.compose.DrawScopeCalls.toPx(Canvas, 2) + (eventsHeight + chartBottom);
            float volumeBottom = compat.compose.DrawScopeCalls.toPx(Canvas, this.paddingBottom) + volumeTop - compat.compose.DrawScopeCalls.toPx(Canvas, 4);
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (AtlasCandle atlasCandle : (List<AtlasCandle>) list) {
                Double volume = atlasCandle.volume;
                // Items without a volume use their absolute close-minus-open instead, so the strip
                // still has bar heights.
                arrayList.add(Double.valueOf(volume != null ? volume.doubleValue() : Math.abs(atlasCandle.getClose() - atlasCandle.open)));
            }
            double volumeScale = 1.0d;
            // Scales by the largest value only if it is positive; an empty or all-zero list keeps
            // a scale of 1, which avoids dividing by zero.
            Double dMaxOrNull = (Double) CollectionUtils.maxOrNull((List<Double>) arrayList);
            if (dMaxOrNull != null) {
                if (!(dMaxOrNull.doubleValue() > 0.0d)) {
                    dMaxOrNull = null;
                }
                if (dMaxOrNull != null) {
                    volumeScale = dMaxOrNull;
                }
            }
            float volumeClipBottom = Size2.heightOf(compat.compose.DrawScopeCalls.getSize(Canvas));
            DrawContext volumeContext = Canvas.getDrawContext();
            long volumeSavedSize = compat.compose.DrawScopeCalls.getSize(volumeContext);
            volumeContext.getCanvas().save();
            try {
                // Volume bars share the series clip width, so they reveal in step with the chart.
                A.f_2.of(volumeContext).beginLayer(0.0f, 0.0f, clipRight, volumeClipBottom, 1);
                Iterator it = list.iterator();
                int index = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    AtlasCandle candle = (AtlasCandle) next;
                    int trend = AtlasChartKt.trendSign(candle, chartConfig.goodUp);
                    // Neutral volume bars use the text colour at half alpha, unlike the series,
                    // which uses it at full strength.
                    long volumeColor = trend != -1 ? trend != 1 ? Color2.copyWithAlpha(this.textColor, 0.5f) : upColor : downColor;
                    // Height is proportional to the scaled value: a 40 px strip with value 50 and
                    // maximum 200 gives 10 px.
                    float barHeight = (float) ((volumeBottom - volumeTop) * (((Number) arrayList.get(index)).doubleValue() / volumeScale));
                    float minHeightDp = 3;
                    // Every bar is at least 3dp tall, so tiny or zero values still show a stub.
                    float shownHeight = Math.max(barHeight, compat.compose.DrawScopeCalls.toPx(Canvas, minHeightDp));
                    AtlasChartKt.drawRangeBar(Canvas, ((Number) shapeDrawLambda.invoke(Integer.valueOf(index))).floatValue(), volumeBottom, volumeBottom - shownHeight, UiUtilsKt.coerceInFloat(barSpacing * 0.6f, compat.compose.DrawScopeCalls.toPx(Canvas, (float) 1.5d), compat.compose.DrawScopeCalls.toPx(Canvas, 10)), volumeColor);
                    index = nextIndex;
                }
            } catch (Throwable th) {
                Oscillator.endLayer(volumeContext, volumeSavedSize);
                throw th;
            }
            Oscillator.endLayer(volumeContext, volumeSavedSize);
        }
        // First and last dates along the bottom
        if (Float.compare(this.paddingStart, zeroDp) > 0) {
            // Both dates use the same 9sp body style in the text colour.
            Object defaultStyle = TextStyle.Companion.getDefault();
            long fontSize = TextUnitKt.getSp(9);
            FontFamily fontStyle = TextStyles.getBodyStyle().getFontFamily();
            androidx.compose.ui.text.TextStyle dateStyle = compat.compose.TextStyleCtor.create(this.textColor, fontSize, null, null, fontStyle, null, 0L, null, 0, 0L, null, null, 0, 0, 16777180);
            // The date row begins paddingStart dp above the bottom edge, with text placed 3dp
            // below that.
            float dateTop = Size2.heightOf(compat.compose.DrawScopeCalls.getSize(Canvas)) - compat.compose.DrawScopeCalls.toPx(Canvas, this.paddingStart);
            float dateY = compat.compose.DrawScopeCalls.toPx(Canvas, 3) + dateTop;
            TaskScreenKt.drawTextLayout(Canvas, this.textMeasurer, AtlasChartKt.formatDate(((AtlasCandle) CollectionsKt.first(list)).time), OffsetKt.Offset(0.0f, dateY), dateStyle);
            TextLayoutResult textLayoutMeasureText = compat.compose.TextMeasures.measure(this.textMeasurer, AtlasChartKt.formatDate(((AtlasCandle) CollectionsKt.last(list)).time), dateStyle, 0, 1020);
            // The last date is right-aligned by subtracting its measured width, held in the upper
            // 32 bits of the packed size, from the canvas width.
            A3.f_2.X(Canvas, textLayoutMeasureText, OffsetKt.Offset(this.canvasWidth - (int) (TextLayouts.packedSize(textLayoutMeasureText) >> 32), dateY), 0.0f, 250);
        }
        // Hover crosshair, price line and date badge
        Number numberReadState = (Integer) this.hoveredIndex.getValue();
        if (numberReadState != null) {
            // An index at or beyond the item count is treated as no hover.
            numberReadState = numberReadState.intValue() < list.size() ? numberReadState : null;
            if (numberReadState != null) {
                int hoverIndex = numberReadState.intValue();
                // A dashed vertical guide spans the chart area at the hovered item's x.
                float hoverX = ((Number) shapeDrawLambda.invoke(Integer.valueOf(hoverIndex))).floatValue();
                long guideColor = Color2.copyWithAlpha(accentColor, 0.5f);
                long guideTop = OffsetKt.Offset(hoverX, chartTop);
                long guideBottom = OffsetKt.Offset(hoverX, chartBottom);
                float dashDp = 3;
                DrawScope.drawLine(Canvas, guideColor, guideTop, guideBottom, 1.0f, 0, Brush.dashEffect(new float[]{compat.compose.DrawScopeCalls.toPx(Canvas, dashDp), compat.compose.DrawScopeCalls.toPx(Canvas, dashDp)}), 0, 464);
                // Bars have no close-price point to mark, so the dot on the hovered close is
                // skipped for them.
                if (chartType != ChartType.Bars) {
                    DrawScope.drawCircle(Canvas, accentColor, compat.compose.DrawScopeCalls.toPx(Canvas, dashDp), OffsetKt.Offset(hoverX, ((Number) valueToY.invoke(Double.valueOf(((AtlasCandle) list.get(hoverIndex)).getClose()))).floatValue()), null, 0, 120);
                }
                if (showPriceMarker) {
                    // The price line and badge appear only with the price marker on; the price
                    // line also needs a hover y.
                    Float hoverPrice = (Float) this.hoverPrice.getValue();
                    if (hoverPrice != null) {
                        // After clamping, the y is inverted through the padded range: with 88 to
                        // 112, a chart 240 px tall and the pointer 60 px below the top, the label
                        // reads 112 - 24 × 0.25 = 106.
                        float priceY = UiUtilsKt.coerceInFloat(hoverPrice, chartTop, chartBottom);
                        DrawScope.drawLine(Canvas, Color2.copyWithAlpha(accentColor, 0.5f), OffsetKt.Offset(0.0f, priceY), OffsetKt.Offset(this.canvasWidth, priceY), 1.0f, 0, Brush.dashEffect(new float[]{compat.compose.DrawScopeCalls.toPx(Canvas, dashDp), compat.compose.DrawScopeCalls.toPx(Canvas, dashDp)}), 0, 464);
                        double rangeTop = maxRef.element;
                        String strFormatPlain = AtlasFormat.formatPlain(rangeTop - (rangeTop - minRef.element) * ((priceY - chartTop) / chartHeight));
                        AtlasChartKt.drawLabel(Canvas, this.textMeasurer, strFormatPlain, this.canvasWidth, priceY, accentColor, ThemeColors.getPrimaryColor());
                    }
                    Object defaultStyle = TextStyle.Companion.getDefault();
                    long primaryColor = ThemeColors.getPrimaryColor();
                    long fontSize = TextUnitKt.getSp(9);
                    FontFamily fontStyle = TextStyles.getBodyStyle().getFontFamily();
                    androidx.compose.ui.text.TextStyle badgeStyle = compat.compose.TextStyleCtor.create(primaryColor, fontSize, null, null, fontStyle, null, 0L, null, 0, 0L, null, null, 0, 0, 16777180);
                    // The hovered date is shown in upper case using the root locale, so the result
                    // does not depend on the device language.
                    String upperCase = AtlasChartKt.formatDate(((AtlasCandle) list.get(hoverIndex)).time).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    TextLayoutResult badgeLayout = compat.compose.TextMeasures.measure(this.textMeasurer, upperCase, badgeStyle, 0, 1020);
                    float badgePadding = compat.compose.DrawScopeCalls.toPx(Canvas, 4);
                    // The badge is centred on the guide: its left edge sits half the text width
                    // plus the 4dp padding left of hoverX.
                    float badgeLeft = hoverX - (int) (TextLayouts.packedSize(badgeLayout) >> 32) / 2.0f - badgePadding;
                    float maxLeft = this.canvasWidth - (int) (TextLayouts.packedSize(badgeLayout) >> 32);
                    float two = 2;
                    float doublePadding = badgePadding * two;
                    // Clamping keeps the whole badge on canvas: with text 40 px wide, padding 4 px
                    // and hoverX 10, the left edge of -14 becomes 0.
                    float clampedLeft = UiUtilsKt.coerceInFloat(badgeLeft, 0.0f, maxLeft - doublePadding);
                    float badgeTop = Size2.heightOf(compat.compose.DrawScopeCalls.getSize(Canvas)) - compat.compose.DrawScopeCalls.toPx(Canvas, this.paddingStart);
                    // The badge fills the full date row height and is as wide as the text plus
                    // padding on both sides, covering the plain date drawn there earlier.
                    DrawScope.drawRect(Canvas, accentColor, OffsetKt.Offset(clampedLeft, badgeTop), UiUtilsKt.packFloatsRaw((int) (TextLayouts.packedSize(badgeLayout) >> 32) + doublePadding, compat.compose.DrawScopeCalls.toPx(Canvas, this.paddingStart)), 0.0f, null, 120);
                    // The text is inset by the padding and centred vertically, using the lower 32
                    // bits of the packed size as its height.
                    A3.f_2.X(Canvas, badgeLayout, OffsetKt.Offset(clampedLeft + badgePadding, (compat.compose.DrawScopeCalls.toPx(Canvas, this.paddingStart) - (int) (TextLayouts.packedSize(badgeLayout) & 4294967295L)) / two + badgeTop), 0.0f, 250);
                }
            }
        }
        // Every path that draws returns Unit, matching the early return for an empty list.
        return Unit.INSTANCE;
    }
}
