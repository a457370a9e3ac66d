/*
 * Paints one whole frame into a PixelCanvas in fixed layers: sky gradient, a noisy horizon band,
 * the building, the floor and tiled wall, lamps, a tank gauge with its dial, a rail with a
 * spinner, one column per chart item, and a wheel with a list of records. The public fields are
 * read on each render call, so changing them takes effect on the next frame. The width argument is
 * used as the phase for every moving part, and height picks the sky state. Nearly every colour
 * goes through blendColor with wallMix and the sky colour, so the scene takes the sky's tint.
 * Later layers overwrite earlier ones, so the order of the steps sets what stays visible.
 */
package app.scene2;

import app.code.ui.PixelCanvas;
import app.collections.ListUtils;
import app.text2.Strings;
import kotlin.collections.EmptyList;
import app.math.UiUtilsKt;
import kotlin.ranges.IntProgression;
import app.scene.DrawOps;
import app.scene.PixelScene;
import app.scene.Sky;
import app.text.Oscillator;
import app.ui.components3.WaveMath;
import com.google.mediapipe.tasks.components.containers.a_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * Pixel-art scene rendered on a [PixelCanvas]: the "ICARUS" building, a tank
 * gauge filled by the current value, a bar chart of [ChartBar] items and a
 * divider wheel with one bar per record.
 */
public final class DashboardRenderer implements DrawOps {

    /**
     * Level shown by the tank, the dial and the over-maximum test. Compared against maxValue, so
     * both must use the same units.
     */
    public double currentValue;
    /**
     * Reference maximum. The tank scales by 1.4 times this value and the dial by 2 times it. Each
     * divisor is floored at 0.01, so zero does not divide by zero.
     */
    public double maxValue = 10.0;
    /**
     * Chart columns, one per entry. When the list is empty, a single placeholder bar is drawn
     * instead.
     */
    public List<ChartBar> items = ListUtils.listOf(new ChartBar[]{new ChartBar("SURV", 25.0, 0.0, true), new ChartBar("JPVE", 25.0, 9.26, true), new ChartBar("LOAN", 25.0, 0.0, true), new ChartBar("RAFT", 25.0, 4.0, true)});
    /**
     * Must be iterable and hold ArcadeState elements, because render casts both the collection and
     * each element. It starts as an empty list.
     */
    public Object records = EmptyList.INSTANCE;
    public boolean active = true;
    public boolean spinning = true;
    public boolean pulsing = true;
    /**
     * Index into the chart items of the highlighted column. -1 matches no column.
     */
    public int selectedIndex = -1;
    @Override
    public void render(PixelCanvas fb, double width, double height, Double offset) {
        Sky sky = PixelScene.skyStateAt(height);
        PixelScene.drawSkyGradient(fb, sky, 78, 14);
        int star = sky.color;
        double glow = sky.brightness * 0.5;
        double wallMix = glow * 1.0;
        int w = fb.width;
        for (int x = 0; x < w; x++) {
            // Each column gets its own start row from smoothed noise, so the band down to row 73
            // has an uneven top edge.
            int rowOffset = WaveMath.scaledIndexOffset(PixelScene.smoothNoise(3, x * 0.08), 2, 71);
            for (int y = rowOffset; y < 74; y++) {
                fb.setPixel(x, y, PixelScene.blendColor(wallMix, 6986322, star));
            }
        }
        fb.fillRect(76, 48, 64, 26, PixelScene.blendColor(wallMix, 13154458, star));
        // Stacked one-pixel rows that narrow by two pixels on each side per step. Step 0 spans x
        // 73 with width 70 at y 47, and step 10 spans x 93 with width 30 at y 37. Every third row
        // (dRow % 3 == 2) uses the alternate colour.
        for (int dRow = 0; dRow < 11; dRow++) {
            int dx = (dRow * 2) + 73;
            int dy = 47 - dRow;
            int dw = 70 - (dRow * 4);
            int dColor = dRow % 3 == 2 ? 5913130 : 8014388;
            fb.fillRect(dx, dy, dw, 1, PixelScene.blendColor(wallMix, dColor, star));
        }
        fb.fillRect(104, 62, 8, 12, PixelScene.blendColor(wallMix, 4861984, star));
        int trim = PixelScene.blendColor(wallMix, 3816008, star);
        int bodyEdge = PixelScene.blendColor(PixelScene.clamp01(sky.brightness * 1.5), trim, 16767120);
        fb.fillRect(84, 56, 6, 6, bodyEdge);
        fb.fillRect(126, 56, 6, 6, bodyEdge);
        fb.fillRect(128, 30, 5, 12, PixelScene.blendColor(wallMix, 9075306, star));
        // Five particles rise from near x 130. dAge cycles through 0 to 17 as width advances,
        // which moves each particle up from row 29. Its opacity falls from 0.45 to 0.025 over that
        // range, and a sine adds a sideways sway of up to 2 pixels.
        if (this.active && this.pulsing) {
            for (int dp = 0; dp < 5; dp++) {
                double particle = dp;
                double dAge = ((particle * 3.4) + (5 * width)) % 17;
                double drift = (Math.sin((0.5 * dAge) + particle) * 2) + 130;
                fb.plotBlend(drift, 29 - dAge, 0.45 - (dAge * 0.025), 16777215);
            }
        }
        // Centres the text in the 64-pixel-wide block that starts at x 76.
        PixelScene.drawText(fb, "ICARUS", (64 - PixelScene.textWidth("ICARUS")) / 2 + 76, 49, PixelScene.blendColor(wallMix, 4864554, star), 1);
        int[] dPixels = fb.pixels;
        // Writes the floor straight into the pixel array with row-major indexing (row times w plus
        // column). Rows 74 and below fade between two colours over 300 rows.
        for (int dy2 = 74; dy2 < fb.height; dy2++) {
            for (int dx2 = 0; dx2 < w; dx2++) {
                int wB = PixelScene.blendColor(wallMix, 5916210, star);
                int wF = PixelScene.blendColor(wallMix, 2760728, star);
                int col = PixelScene.blendColor(PixelScene.clamp01((double) (dy2 - 74) / 300), wB, wF);
                int index = dy2 * w + dx2;
                // Sampling noise at half resolution darkens whole 2x2 blocks. Isolated pixels that
                // pass the finer 0.992 threshold get a speck colour instead.
                if (PixelScene.gridNoise(dx2 >> 1, dy2 >> 1) > 0.94) {
                    col = PixelScene.blendColor(0.25, col, 0);
                } else if (PixelScene.gridNoise(dx2, dy2) > 0.992) {
                    col = PixelScene.blendColor(wallMix, 9075300, star);
                }
                dPixels[index] = col;
            }
        }
        // Tiled wall: grout on every sixth row and every twelfth column, rows offset by half a tile
        for (int i2 = 82; i2 < 282; i2++) {
            int right = w - 6;
            for (int i3 = 6; i3 < right; i3++) {
                int tileRow = i2 - 82;
                // A row whose offset from 82 is a multiple of 6 is a horizontal grout line. On odd
                // courses the vertical grout shifts by 6 of the 12 columns. For example, at
                // tileRow 7 the grout falls where i3 - 6 + 6 is a multiple of 12, so at i3 = 12,
                // 24 and so on.
                boolean grout = tileRow % 6 == 0 || ((tileRow / 6 % 2 * 6) + (i3 - 6)) % 12 == 0;
                dPixels[i2 * w + i3] = PixelScene.blendColor(wallMix, grout ? 3812906 : 5127734, star);
            }
        }
        // Three lamps at x 30, 108 and 186, each with a short stem, a bulb and a soft glow centred
        // at y 90.
        for (Number number : (List<Number>) ListUtils.listOf(new Integer[]{30, 108, 186})) {
            int col3 = number.intValue();
            fb.fillRect(col3, 84, 1, 4, PixelScene.blendColor(wallMix, 2763306, star));
            fb.fillRect(col3 - 1, 88, 3, 2, 16770728);
            fb.drawSoftCircle(col3 + 0.5, 82 + 8.0, 12.0, 0.24750000000000003, 16767120);
        }
        int dRim = PixelScene.blendColor(0.2, PixelScene.blendColor(wallMix, 3836624, star), 5943551);
        int dWell = PixelScene.blendColor(wallMix, 2775706, star);
        fb.fillRect(58, 94, 100, 38, PixelScene.blendColor(wallMix, 9079440, star));
        fb.fillRect(60, 96, 96, 34, PixelScene.blendColor(wallMix, 1975344, star));
        // Fill fraction against 1.4 times the maximum. With maxValue 10 and currentValue 7: 7 / 14
        // = 0.5, fillPx = 17 and fillTop = 113, so rows 113 to 129 are filled.
        double fill = PixelScene.clamp01(this.currentValue / Math.max(this.maxValue * 1.4, 0.01));
        double tankH = 34;
        int fillPx = PixelScene.roundToInt(fill * tankH);
        int fillTop = 130 - fillPx;
        for (int row = fillTop; row < 130; row++) {
            for (int col = 60; col < 156; col++) {
                int col4;
                // The surface row is highlighted. So is the row just under it (131 - fillPx is
                // fillTop + 1), but only where the sine of width and column exceeds 0.5, which
                // gives a moving ripple.
                if (row == fillTop || (row == 131 - fillPx && Math.sin((3 * width) + (col * 0.4)) > 0.5)) {
                    col4 = PixelScene.blendColor(0.35, dRim, 16777215);
                } else {
                    // Dithers between the two liquid colours by how far the row lies below the
                    // surface, as a fraction of the 34-pixel tank.
                    col4 = PixelScene.passesDither((row - fillTop) / tankH, col, row) ? dWell : dRim;
                }
                fb.setPixel(col, row, col4);
            }
        }
        // Dotted warning line at the level where the value reaches the maximum
        int warnY = 130 - PixelScene.roundToInt(tankH / 1.4);
        IntProgression dots = UiUtilsKt.step(UiUtilsKt.rangeUntil(60, 156), 2);
        int col5 = dots.getFirst();
        int last = dots.getLast();
        int step = dots.getStep();
        // Walks the progression by hand, plotting every second column from 60 to its last value.
        // The direction check skips the loop when the progression is empty.
        if (step > 0 && col5 <= last || step < 0 && last <= col5) {
            while (true) {
                fb.setPixel(col5, warnY, 16762986);
                if (col5 == last) {
                    break;
                }
                col5 += step;
            }
        }
        PixelScene.drawText(fb, "HOT", 63, 99, PixelScene.blendColor(wallMix, 15263984, star), 1);
        boolean overEdge = this.currentValue >= this.maxValue;
        double gaugeX = 156 + 10.0;
        double yy = 96 + 10.0;
        fb.fillCircle(gaugeX, yy, 6.0, PixelScene.blendColor(wallMix, 15262936, star));
        fb.fillCircle(gaugeX, yy, 5.0, PixelScene.blendColor(wallMix, 2763312, star));
        // Needle angle runs from 0.8π at zero to 2.2π when the value reaches twice the maximum. At
        // currentValue equal to maxValue, dRatio is 0.5 and tt is 1.5π. The needle is five points
        // long, and its colour switches once overEdge holds.
        double dRatio = PixelScene.clamp01(this.currentValue / Math.max(this.maxValue * 2.0, 0.01));
        double tt = ((dRatio * 1.4) + 0.8) * 3.141592653589793;
        for (int t = 0; t < 5; t++) {
            fb.plot((Math.cos(tt) * t) + gaugeX, a_2.a(tt, t, yy), overEdge ? 8183970 : 16762986);
        }
        List localList = this.items;
        // The placeholder bar keeps the list non-empty. That guards the division for barSlot and
        // the max scan below, which would otherwise throw NoSuchElementException.
        List localItems = localList.isEmpty() ? ListUtils.listOfSingle(new ChartBar("\u2014", 0.0, 0.0, false)) : localList;
        // Width per column across the frame minus 20 pixels. For example, w = 216 with four items
        // gives 49.
        double barSlot = (double) (w - 20) / localItems.size();
        Iterator it = localItems.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        double d3 = ((ChartBar) it.next()).value;
        while (it.hasNext()) {
            d3 = Math.max(d3, ((ChartBar) it.next()).value);
        }
        // Column heights are scaled against the largest item value, but never below 10. With the
        // default items the largest is 9.26, so scaleMax is 10.
        double scaleMax = Math.max(d3, 10.0);
        // Sparks and the rail spinner move only while active and pulsing are set and the value is
        // at or above the maximum.
        boolean animate = this.active && this.pulsing && overEdge;
        fb.fillRect(106, 132, 4, 8, PixelScene.blendColor(wallMix, 10132132, star));
        int railW = w - 28;
        fb.fillRect(14, 140, railW, 4, PixelScene.blendColor(wallMix, 10132132, star));
        fb.fillRect(14, 140, railW, 1, PixelScene.blendColor(wallMix, 13158608, star));
        double sX = 96 / 2.0 + 60;
        double dY3 = 130 + 6.0;
        fb.fillCircle(sX, dY3, 4.0, this.active ? 4899962 : 14174794);
        // The angle stays 0 when not animating, so the four spinner points hold still.
        double angle = width * (animate ? 2.0 : 0.0);
        for (int spin = 0; spin < 4; spin++) {
            double dY4 = (spin * 3.141592653589793) / 2 + angle;
            fb.plot((Math.cos(dY4) * 3) + sX, a_2.a(dY4, 3, dY3), PixelScene.blendColor(wallMix, 16777215, star));
        }
        Iterator barIt = localItems.iterator();
        int bi = 0;
        while (barIt.hasNext()) {
            ChartBar bar = (ChartBar) barIt.next();
            double weight = bi;
            int barX = PixelScene.roundToInt(Oscillator.slotPosition(weight, 0.5, barSlot, 10));
            // Column width is derived from the percentage and then clamped to 1..7 pixels.
            int barW = UiUtilsKt.coerceInInt(WaveMath.scaledIndexOffset(bar.percent / 100, 8, 1), 1, 7);
            int halfW = barW / 2;
            int x0 = barX - halfW;
            double amp = bar.percent;
            fb.fillRect(x0, 144, barW, 28, PixelScene.blendColor(wallMix, amp > 0.0 ? 10132132 : 5921376, star));
            if (amp > 0.0) {
                fb.fillRect(x0, 144, 1, 28, PixelScene.blendColor(wallMix, 13158608, star));
            }
            boolean highlight = bar.flagged;
            // Three sparks per flagged column with a positive percentage. They wrap through the
            // 26-pixel column, each offset by the column index and a third of a cycle.
            if (animate && amp > 0.0 && highlight) {
                for (int sparkPos = 0; sparkPos < 3; sparkPos++) {
                    double sparkT = (sparkPos / 3.0) + (0.9 * width);
                    double yy2 = WaveMath.wrapModulo(weight, 0.13, sparkT, 1.0);
                    fb.fillRect(x0 + halfW, WaveMath.scaledIndexOffset(yy2, 26, 144), 1, 2, 9097471);
                }
            }
            int capColor;
            // A flagged column with a positive percentage takes the status colour that follows
            // active. Every other column gets the neutral cap.
            if (highlight && !(amp <= 0.0)) {
                capColor = this.active ? 4899962 : 14174794;
            } else {
                capColor = PixelScene.blendColor(wallMix, 6974064, star);
            }
            fb.fillRect(barX - 3, 152, 7, 3, capColor);
            // Label box width is the slot minus 6, capped at 40. With a 49-pixel slot that is 43,
            // which the cap reduces to 40.
            int labelW = PixelScene.roundToInt(barSlot - 6);
            if (labelW > 40) {
                labelW = 40;
            }
            int labelHalf = labelW / 2;
            int labelLeft = barX - labelHalf;
            boolean selected = bi == this.selectedIndex;
            fb.fillRect(labelLeft - 1, 171, labelW + 2, 48, selected ? 16770728 : PixelScene.blendColor(wallMix, 11579576, star));
            fb.fillRect(labelLeft, 172, labelW, 46, PixelScene.blendColor(wallMix, 1712168, star));
            double slotH = 46;
            // Fill height is value / scaleMax of the 46-pixel box. A value of 9.26 over 10 gives
            // 42.6, which rounds to 43, so barFillY is 175.
            int barFillY = 218 - PixelScene.roundToInt(PixelScene.clamp01(bar.value / scaleMax) * slotH);
            int bFill;
            // Values at or below 0.004 count as empty and use the dark fill.
            if (bar.value > 0.004) {
                bFill = PixelScene.blendColor(0.3, PixelScene.blendColor(wallMix, 4894826, star), 8183970);
            } else {
                bFill = PixelScene.blendColor(wallMix, 2771514, star);
            }
            for (int row2 = barFillY; row2 < 218; row2++) {
                int right = labelLeft + labelW;
                for (int col6 = labelLeft; col6 < right; col6++) {
                    int px;
                    if (row2 == barFillY) {
                        px = PixelScene.blendColor(0.4, bFill, 16777215);
                    } else if (!PixelScene.passesDither((row2 - barFillY) / slotH * 0.8, col6, row2)) {
                        px = bFill;
                    } else {
                        px = PixelScene.blendColor(0.25, bFill, 0);
                    }
                    fb.setPixel(col6, row2, px);
                }
            }
            for (int sY = 2; sY < 44; sY++) {
                fb.blendPixel(0.18, labelLeft + 2, 172 + sY, 16777215);
            }
            // Only unflagged columns get the small marker above their box.
            if (!highlight) {
                fb.fillRect(labelLeft + labelHalf - 3, 168, 7, 3, PixelScene.blendColor(wallMix, 14174794, star));
            }
            String text = StringsKt.take(bar.label, 4).toUpperCase(Locale.ROOT);
            PixelScene.drawText(fb, text, barX - (PixelScene.textWidth(text) / 2), 222, selected ? 16770728 : PixelScene.blendColor(wallMix, 15262936, star), 1);
            // The percentage is truncated to a whole number before the % sign is appended.
            PixelScene.drawText(fb, Strings.concat((int) amp, "%"), barX + halfW + 3, 160, PixelScene.blendColor(wallMix, 13157560, star), 1);
            if (selected) {
                fb.drawSoftCircle(barX, 172 + slotH / 2.0, labelW * 0.75, 0.18, 16770728);
            }
            bi++;
        }
        double dChartY = 240 + 20.0;
        fb.fillCircle(30.0, dChartY, 13.0, PixelScene.blendColor(wallMix, 6969930, star));
        fb.fillCircle(30.0, dChartY, 11.0, PixelScene.blendColor(wallMix, 9075300, star));
        // Eight spokes from radius 3 to 11 turn with width while spinning is set.
        double spin2 = this.spinning ? 1.6 * width : 0.0;
        for (int spoke = 0; spoke < 8; spoke++) {
            double dY5 = (spoke * 3.141592653589793) / 4 + spin2;
            for (int radius = 3; radius < 12; radius++) {
                fb.plot((Math.cos(dY5) * radius) + 30.0, a_2.a(dY5, radius, dChartY), PixelScene.blendColor(wallMix, 4865586, star));
            }
        }
        fb.fillCircle(30.0, dChartY, 3.0, PixelScene.blendColor(wallMix, 14207144, star));
        PixelScene.drawText(fb, "DIVIDER", 14, 234, PixelScene.blendColor(wallMix, this.spinning ? 15262936 : 9077880, star), 1);
        // Keeps the records whose percent is above 0. A record that is not an ArcadeState causes a
        // ClassCastException here.
        ArrayList list = new ArrayList<>();
        Iterator recordIt = ((Iterable) this.records).iterator();
        while (recordIt.hasNext()) {
            Object record = recordIt.next();
            if (((ArcadeState) record).percent > 0.0) {
                list.add(record);
            }
        }
        // Records with a positive percentage, or the first four when there are none
        List recent = CollectionsKt.take(list.isEmpty() ? CollectionsKt.take((Iterable) this.records, 4) : list, 9);
        Iterator it2 = recent.iterator();
        int lIndex = 0;
        while (it2.hasNext()) {
            ArcadeState state = (ArcadeState) it2.next();
            int rowY = lIndex * 6;
            int y2 = 244 + rowY;
            // Length saturates at one third of the percentage: percent 10 gives 0.3 × 140 = 42,
            // and 33.4 or more gives the full 140. Lengths below 14 are raised to 14, so each row
            // stays visible.
            int len = PixelScene.roundToInt(PixelScene.clamp01(state.percent / 100.0 * 3) * 140);
            if (len < 14) {
                len = 14;
            }
            fb.fillRect(46, y2, len, 3, PixelScene.blendColor(wallMix, 2761760, star));
            fb.fillRect(46, y2, len, 1, PixelScene.blendColor(wallMix, 4865586, star));
            // When spinning, a flagged record shows four moving dots in its colour along the bar.
            // Otherwise the underline is a solid darkened stroke.
            if (this.spinning && state.flagged) {
                for (int dot = 0; dot < 4; dot++) {
                    double dT = (dot * 0.25) + (width * 0.5);
                    fb.fillRect(WaveMath.scaledIndexOffset(WaveMath.wrapModulo(lIndex, 0.07, dT, 1.0), len - 2, 46), rowY + 245, 2, 1, state.color);
                }
            } else {
                fb.fillRect(46, rowY + 245, len, 1, PixelScene.blendColor(0.6, state.color, 0));
            }
            String label = StringsKt.take(state.label, 4).toUpperCase(Locale.ROOT);
            int subRowH = PixelScene.blendColor(0.3, PixelScene.blendColor(wallMix, state.color, star), 16777215);
            // The label starts 3 pixels past the end of the bar, so it moves with the bar length.
            PixelScene.drawText(fb, label, len + 49, rowY + 243, subRowH, 1);
            lIndex++;
        }
    }

    /**
     * The DrawOps path operations do nothing here. Everything is drawn by render.
     */
    @Override public void setAlpha(double dAlpha)             { }
    @Override public void setWidth(double width)               { }
    @Override public void moveTo(double x, double y, double z) { }
    @Override public void addArc(double x, double y, double z) { }
    @Override public void curveTo (double cx, double cy, double x, double y, double z) { }
    @Override public void addCurve(double cx, double cy, double z) { }
    @Override public void quadTo(double cx, double cy, double z){ }
}
