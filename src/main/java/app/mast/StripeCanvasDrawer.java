/*
 * Paints the loss wall as staggered rows of rounded bars, laid out from the top row down, until
 * $rowCount bars have been drawn. Bars are counted in draw order, and each count is compared with
 * $lossFraction to choose a covered, partly covered or uncovered look. The sizes are passed
 * through DrawScopes.j0 on every call, and the drawer keeps no state between draws beyond the
 * values it was built with.
 */
package app.mast;

public final class StripeCanvasDrawer implements kotlin.jvm.functions.Function1 {
    public final float $barWidth;
    public final float $gap;
    /**
     * A count of bars, possibly fractional, compared against each bar's zero-based draw index
     * rather than a share from 0 to 1.
     */
    public final double $lossFraction;
    public final long $lossColor;
    public final long $accentColor;
    public final long $fillColor;
    public final float $rowHeight;
    /**
     * The total number of bars to draw, not a number of rows.
     */
    public final int $rowCount;

    public StripeCanvasDrawer(float f, float f2, float f4, int i, double d, long j, long j2, long j3) {
        this.$gap = f;
        this.$barWidth = f2;
        this.$rowHeight = f4;
        this.$rowCount = i;
        this.$lossFraction = d;
        this.$fillColor = j;
        this.$accentColor = j2;
        this.$lossColor = j3;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
        float gapPx = compat.compose.DrawScopes.j0(Canvas, this.$gap);
        float barWidthPx = compat.compose.DrawScopes.j0(Canvas, this.$barWidth);
        float rowHeightPx = compat.compose.DrawScopes.j0(Canvas, this.$rowHeight);
        float cornerPx = compat.compose.DrawScopes.j0(Canvas, 1.5f);
        long cornerRadius = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(cornerPx, cornerPx);
        int drawn = 0;
        int row = 0;
        int emptyRows = 0;
        while (drawn < this.$rowCount) {
            int rowStart = drawn;
            // Odd rows are shifted by half a bar.
            float rowShift = row % 2 == 1 ? (barWidthPx + gapPx) / 2.0f : 0.0f;
            int column = 0;
            while (drawn < this.$rowCount) {
                // With a bar width of 10 and a gap of 2 the pitch is 12; on an odd row the first
                // bar starts at -6 and is clipped to 0..4.
                float left = ((barWidthPx + gapPx) * column) - rowShift;
                if (left >= F0.f_2.e(compat.compose.DrawScopes.f(Canvas))) {
                    break;
                }
                float start = Math.max(0.0f, left);
                float end = Math.min(F0.f_2.e(compat.compose.DrawScopes.f(Canvas)), left + barWidthPx);
                column++;
                float width = end - start;
                // Slivers narrower than 1 are skipped and not counted, so they never take a bar
                // index.
                if (!(width < 1.0f)) {
                    float top = row * (rowHeightPx + gapPx);
                    double index = drawn;
                    double fraction = this.$lossFraction;
                    long fillColor = this.$fillColor;
                    // With $lossFraction at 12.4, bars 0 to 11 are fully covered, and bars 7 to 11
                    // among them are dimmed. Bar 12 is 0.4 covered, and bars from 13 on are
                    // uncovered.
                    if (1.0d + index <= fraction) {
                        // Fully covered bar; the last few before the edge are dimmed and outlined.
                        I0.d_2.G0(Canvas, fraction - index < 6.0d ? G0.v_2.c(fillColor, 0.55f) : this.$accentColor,
                                androidx.compose.ui.geometry.OffsetKt.Offset(start, top), androidx.compose.ui.geometry.SizeKt.Size(width, rowHeightPx), cornerRadius,
                                compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(Canvas, 1), 0.0f, 0, 0, null, 30), 224);
                    } else {
                        if (index < fraction) {
                            // Partly covered bar: loss background with the covered part drawn on top.
                            I0.d_2.G0(Canvas, G0.v_2.c(this.$lossColor, 0.85f), androidx.compose.ui.geometry.OffsetKt.Offset(start, top), androidx.compose.ui.geometry.SizeKt.Size(width, rowHeightPx), cornerRadius, null, 240);
                            I0.d_2.G0(Canvas, fillColor, androidx.compose.ui.geometry.OffsetKt.Offset(start, top), androidx.compose.ui.geometry.SizeKt.Size(width * ((float) (fraction - index)), rowHeightPx), cornerRadius, null, 240);
                        } else {
                            // Uncovered bars vary in strength by index: (drawn × 7919) mod 10
                            // picks one of ten steps from 0.78 to 0.888. Bar 3 gives 7, so its
                            // factor is 0.864.
                            I0.d_2.G0(Canvas, G0.v_2.c(this.$lossColor, ((((drawn * 7919) % 10) * 0.12f) / 10.0f) + 0.78f), androidx.compose.ui.geometry.OffsetKt.Offset(start, top), androidx.compose.ui.geometry.SizeKt.Size(width, rowHeightPx), cornerRadius, null, 240);
                        }
                    }
                    drawn++;
                }
            }
            // Rows of equal parity are laid out alike, so an empty odd and even row pair means no bar fits.
            emptyRows = drawn == rowStart ? emptyRows + 1 : 0;
            // Without this stop, a right bound of zero or less would break every row at once,
            // leave drawn unchanged and never end the loop.
            if (emptyRows == 2) {
                break;
            }
            row++;
        }
        return kotlin.Unit.INSTANCE;
    }
}
