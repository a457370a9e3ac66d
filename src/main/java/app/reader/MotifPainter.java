/*
 * Draws a book cover on a Compose Canvas in layers: a solid background, a faint grid of vertical
 * and horizontal rules, a three-stop linear gradient, two nested accent frames, and a small glyph
 * picked by a keyword in the book's motif text. The glyph sits in a band that starts below the
 * value in heightState, or below 45% of the canvas height if that is larger. It is skipped when
 * heightState is not positive or the band is shorter than 18 units. Lengths go through toPx, and
 * compact only shrinks the outer margin.
 */
package app.reader;


import androidx.compose.runtime.MutableState;

import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.interpolation.Lerp;
import app.geometry.Size2;
import app.drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Path;
import app.easing.Easing;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import global.tar.greatsage.data.LibraryBook;

import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.geometry.OffsetKt;

public final class MotifPainter implements Function1 {
    /**
     * Supplies the motif text whose lowercase form picks the glyph; toLowerCase is called on it
     * directly, so getMotif must return a non-null string.
     */
    public final LibraryBook book;
    public final long backgroundColor;
    /**
     * Chooses an outer margin of 6 units instead of 10, before toPx conversion.
     */
    public final boolean compact;
    public final long ruleColor;
    public final long motifColor;
    public final long accentColor;
    /**
     * Holds a Number read as a float; it sets the top of the glyph band, and a zero or negative
     * value suppresses the glyph.
     */
    public final MutableState heightState;

    public MotifPainter(
        long backgroundColor,
        long ruleColor,
        long motifColor,
        boolean compact,
        long accentColor,
        LibraryBook book,
        MutableState heightState
    ) {
        this.backgroundColor = backgroundColor;
        this.ruleColor = ruleColor;
        this.motifColor = motifColor;
        this.compact = compact;
        this.accentColor = accentColor;
        this.book = book;
        this.heightState = heightState;
    }

    @Override
    public final Object invoke(Object scope) {
        androidx.compose.ui.graphics.drawscope.DrawScope canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) scope;
        // Rejects a null scope before anything is drawn.
        Intrinsics.checkNotNullParameter(canvas, "$this$Canvas");
        DrawScope.drawRect(canvas, this.backgroundColor, 0L, 0L, 0.0f, null, 126);

        // Faint ruled grid behind the cover
        float lineSpacing = compat.compose.DrawScopeCalls.toPx(canvas, 2.2f);
        // Vertical rules start at x = 0 and repeat every lineSpacing while x stays below the
        // canvas width; the strict test means no rule is drawn exactly on the right edge.
        float x = 0.0f;
        while (x < Size2.width(compat.compose.DrawScopeCalls.getSize(canvas))) {
            DrawScope.drawLine(
                canvas,
                Color2.withAlpha(this.ruleColor, 0.10f),
                OffsetKt.Offset(x, 0.0f),
                Easing.offsetOf(canvas, x),
                0.6f,
                0,
                null,
                0,
                496
            );
            x += lineSpacing;
        }

        // Horizontal rules use the same spacing but the motif colour at 0.05 alpha, fainter than
        // the 0.10 used for the vertical rules.
        float y = 0.0f;
        while (y < Size2.height(compat.compose.DrawScopeCalls.getSize(canvas))) {
            DrawScope.drawLine(
                canvas,
                Color2.withAlpha(this.motifColor, 0.05f),
                OffsetKt.Offset(0.0f, y),
                OverlayUtilsKt.packSizeFromDensity(canvas, y),
                0.6f,
                0,
                null,
                0,
                496
            );
            y += lineSpacing;
        }

        // Stops run from the motif colour at 0.07 alpha, through ContentColor, to the rule colour
        // at 0.22 alpha.
        List colorStops = CollectionsKt.listOf(
            new Color2[]{
                new Color2(Color2.withAlpha(this.motifColor, 0.07f)),
                new Color2(Color2.ContentColor),
                new Color2(Color2.withAlpha(this.ruleColor, 0.22f))
            }
        );
        Brush gradientBrush = compose.canvas.Brush.linearGradient(
            colorStops,
            null,
            0L,
            Easing.offsetOf(canvas, Size2.width(compat.compose.DrawScopeCalls.getSize(canvas))),
            0
        );
        // The gradient is painted over the whole canvas after the rules, so it tints the grid as
        // well.
        DrawScope.drawRect(canvas, gradientBrush, 0L, 0L, 0.0f, null, 0, 126);

        // Example: with compact false, outerMargin is 10 units and markMargin is 16 units (6 plus
        // outerMargin), so the frames sit further in on the left than on the other three sides.
        float outerMargin = compat.compose.DrawScopeCalls.toPx(canvas, this.compact ? 6f : 10f);
        float innerInset = compat.compose.DrawScopeCalls.toPx(canvas, 3f);
        float markMargin = compat.compose.DrawScopeCalls.toPx(canvas, 6f) + outerMargin;
        // Outer frame starts at (markMargin, outerMargin), and its size subtracts both side
        // margins from the width and twice outerMargin from the height, so its right and bottom
        // edges sit outerMargin in from the canvas edge.
        DrawScope.drawRect(
            canvas,
            Color2.withAlpha(this.accentColor, 0.85f),
            OffsetKt.Offset(markMargin, outerMargin),
            UiUtilsKt.packFloatsRaw(
                Size2.width(compat.compose.DrawScopeCalls.getSize(canvas)) - markMargin - outerMargin,
                Size2.height(compat.compose.DrawScopeCalls.getSize(canvas)) - (2.0f * outerMargin)
            ),
            0.0f,
            compat.compose.Strokes.stroke(1.2f, 0.0f, 0, 0, null, 30),
            104
        );
        // Inner frame is the outer box shrunk by innerInset on every side, drawn thinner and at
        // 0.55 alpha.
        DrawScope.drawRect(
            canvas,
            Color2.withAlpha(this.accentColor, 0.55f),
            OffsetKt.Offset(markMargin + innerInset, outerMargin + innerInset),
            UiUtilsKt.packFloatsRaw(
                (Size2.width(compat.compose.DrawScopeCalls.getSize(canvas)) - markMargin - outerMargin) - (2.0f * innerInset),
                Size2.height(compat.compose.DrawScopeCalls.getSize(canvas)) - (outerMargin + innerInset) * 2.0f
            ),
            0.0f,
            compat.compose.Strokes.stroke(0.8f, 0.0f, 0, 0, null, 30),
            104
        );

        // Width of the framed area; the glyph is centred within it rather than within the whole
        // canvas.
        float width = (Size2.width(compat.compose.DrawScopeCalls.getSize(canvas)) - markMargin) - outerMargin;
        float centerX = markMargin + (width / 2.0f);
        // Band top is the larger of heightState and 45% of the canvas height, plus 6 units.
        // Example at density 1: a canvas 200 high with heightState 70 gives max(70, 90) + 6 = 96.
        float motifY =
            Math.max(((Number) this.heightState.getValue()).floatValue(), Size2.height(compat.compose.DrawScopeCalls.getSize(canvas)) * 0.45f)
            + compat.compose.DrawScopeCalls.toPx(canvas, 6f);
        // The band runs from motifY down to the inner frame's bottom less 8 more units. Continuing
        // the example with compact false: 200 - 10 - 3 - 8 - 96 = 83.
        float motifHeight = (
            ((Size2.height(compat.compose.DrawScopeCalls.getSize(canvas)) - outerMargin) - innerInset) - compat.compose.DrawScopeCalls.toPx(canvas, 8f)
        ) - motifY;

        // Returning here leaves only the background, grid, gradient and frames; the glyph needs a
        // positive heightState and a band of at least 18 units.
        if (((Number) this.heightState.getValue()).floatValue() <= 0.0f
            || motifHeight < compat.compose.DrawScopeCalls.toPx(canvas, 18f)) {
            return Unit.INSTANCE;
        }

        float centerY = motifY + (motifHeight / 2.0f);
        // The radius is bounded by both the width and the band height. With width 100 and
        // motifHeight 83 it is min(26, 34.6) = 26.
        float radius = Math.min(width * 0.26f, motifHeight / 2.4f);
        long strokeColor = Color2.withAlpha(this.accentColor, 0.9f);
        // Lowercasing with Locale.ROOT keeps matching independent of the device language; the
        // contains calls below are case-sensitive, so this lowercase copy is what makes the
        // keyword tests case-insensitive.
        String motifName = this.book.getMotif().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(motifName, "toLowerCase(...)");
        float strokeWidth = compat.compose.DrawScopeCalls.toPx(canvas, 1.4f);

        // The glyph is picked by a keyword in the book's motif
        if (StringsKt.contains(motifName, "ledger", false)
            || StringsKt.contains(motifName, "grid", false)) {
            // Five horizontal rows for row -2 through 2, each placed by Lerp.step, followed by one
            // vertical line at 0.45 radius left of centre.
            for (int row = -2; row < 3; row++) {
                float rowY = Lerp.step(row, radius, 0.28f, centerY);
                DrawScope.drawLine(
                    canvas,
                    strokeColor,
                    OffsetKt.Offset(centerX - radius, rowY),
                    OffsetKt.Offset(centerX + radius, rowY),
                    strokeWidth,
                    0,
                    null,
                    0,
                    496
                );
            }

            DrawScope.drawLine(
                canvas,
                strokeColor,
                OffsetKt.Offset(centerX - (0.45f * radius), centerY - (0.7f * radius)),
                OffsetKt.Offset(centerX - (0.45f * radius), centerY + (0.7f * radius)),
                strokeWidth,
                0,
                null,
                0,
                496
            );
        } else if (StringsKt.contains(motifName, "river", false)) {
            // Three wavy strokes offset by -0.32, 0 and +0.32 radius from centerY; each cubic
            // bends up on the left and down on the right before ending at its starting height.
            for (int row = 0; row < 3; row++) {
                Path path = ColorFactory.newPath();
                float offset = ((float) (row - 1)) * radius * 0.32f;
                float baseY = centerY + offset;
                path.moveTo(centerX - radius, baseY);
                path.cubicTo(
                    centerX - (radius * 0.4f),
                    centerY - (radius * 0.4f) + offset,
                    centerX + (radius * 0.4f),
                    (radius * 0.4f) + centerY + offset,
                    centerX + radius,
                    baseY
                );
                DrawScope.drawPath(
                    canvas,
                    path,
                    strokeColor,
                    0.0f,
                    compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30),
                    52
                );
            }
        } else if (StringsKt.contains(motifName, "stair", false)) {
            // Four steps of 0.3 radius up and 0.5 radius right, starting 0.6 radius below centre,
            // end 0.6 radius above centre and a full 2 radius to the right, so the staircase spans
            // the glyph width.
            Path path = ColorFactory.newPath();
            float stepY = centerY + (0.6f * radius);
            path.moveTo(centerX - radius, stepY);
            for (int step = 0; step < 4; step++) {
                path.relativeLineTo(0.0f, -(radius * 0.3f));
                path.relativeLineTo(radius * 0.5f, 0.0f);
            }
            DrawScope.drawPath(
                canvas,
                path,
                strokeColor,
                0.0f,
                compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30),
                52
            );
        } else if (StringsKt.contains(motifName, "beam", false)) {
            // A rising diagonal drawn at 1.6 times the stroke width, with a 3-unit dot capping
            // each end.
            DrawScope.drawLine(
                canvas,
                strokeColor,
                OffsetKt.Offset(centerX - radius, centerY + (0.5f * radius)),
                OffsetKt.Offset(centerX + radius, centerY - (0.5f * radius)),
                strokeWidth * 1.6f,
                1,
                null,
                0,
                480
            );
            DrawScope.drawCircle(
                canvas,
                strokeColor,
                compat.compose.DrawScopeCalls.toPx(canvas, 3f),
                OffsetKt.Offset(centerX - radius, centerY + (0.5f * radius)),
                null,
                0,
                120
            );
            DrawScope.drawCircle(
                canvas,
                strokeColor,
                compat.compose.DrawScopeCalls.toPx(canvas, 3f),
                OffsetKt.Offset(centerX + radius, centerY - (0.5f * radius)),
                null,
                0,
                120
            );
        } else if (StringsKt.contains(motifName, "atom", false)) {
            // A filled centre dot, an outlined ring at 0.6 radius, and a thinner outer ring at
            // full radius drawn at 0.6 alpha.
            DrawScope.drawCircle(
                canvas,
                strokeColor,
                compat.compose.DrawScopeCalls.toPx(canvas, 2.5f),
                OffsetKt.Offset(centerX, centerY),
                null,
                0,
                120
            );
            DrawScope.drawCircle(
                canvas,
                strokeColor,
                0.6f * radius,
                OffsetKt.Offset(centerX, centerY),
                compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30),
                0,
                104
            );
            DrawScope.drawCircle(
                canvas,
                Color2.withAlpha(strokeColor, 0.6f),
                radius,
                OffsetKt.Offset(centerX, centerY),
                compat.compose.Strokes.stroke(strokeWidth * 0.8f, 0.0f, 0, 0, null, 30),
                0,
                104
            );
        } else if (StringsKt.contains(motifName, "fork", false)) {
            // A stem from 0.7 radius below centre up to the centre, then two branches out to plus
            // and minus 0.7 radius at 0.6 radius above centre.
            float stemY = centerY + (0.7f * radius);
            DrawScope.drawLine(
                canvas,
                strokeColor,
                OffsetKt.Offset(centerX, stemY),
                OffsetKt.Offset(centerX, centerY),
                strokeWidth,
                1,
                null,
                0,
                480
            );
            float branchY = centerY - (0.6f * radius);
            DrawScope.drawLine(
                canvas,
                strokeColor,
                OffsetKt.Offset(centerX, centerY),
                OffsetKt.Offset(centerX - (0.7f * radius), branchY),
                strokeWidth,
                1,
                null,
                0,
                480
            );
            DrawScope.drawLine(
                canvas,
                strokeColor,
                OffsetKt.Offset(centerX, centerY),
                OffsetKt.Offset(centerX + (0.7f * radius), branchY),
                strokeWidth,
                1,
                null,
                0,
                480
            );
        } else if (StringsKt.contains(motifName, "scale", false)) {
            // A post from 0.7 radius above centre down to panDepth below it, a crossbar at 0.4
            // radius above centre, and two half-ellipse pans hanging from crossbar height, centred
            // at plus and minus 0.8 radius.
            float panDepth = radius * 0.6f;
            DrawScope.drawLine(
                canvas,
                strokeColor,
                OffsetKt.Offset(centerX, centerY - (0.7f * radius)),
                OffsetKt.Offset(centerX, centerY + panDepth),
                strokeWidth,
                0,
                null,
                0,
                496
            );
            float crossbarY = centerY - (0.4f * radius);
            DrawScope.drawLine(
                canvas,
                strokeColor,
                OffsetKt.Offset(centerX - radius, crossbarY),
                OffsetKt.Offset(centerX + radius, crossbarY),
                strokeWidth,
                0,
                null,
                0,
                496
            );
            DrawScope.drawArc(
                canvas,
                strokeColor,
                0.0f,
                180.0f,
                false,
                OffsetKt.Offset(centerX - (1.2f * radius), crossbarY),
                UiUtilsKt.packFloatsRaw(0.8f * radius, panDepth),
                compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30),
                832
            );
            DrawScope.drawArc(
                canvas,
                strokeColor,
                0.0f,
                180.0f,
                false,
                OffsetKt.Offset(centerX + (0.4f * radius), crossbarY),
                UiUtilsKt.packFloatsRaw(0.8f * radius, panDepth),
                compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30),
                832
            );
        } else {
            // Fallback for a motif with none of the keywords: an outlined circle at 0.75 radius
            // plus a filled four-pointed star whose tips reach full radius and whose inner corners
            // sit 0.16 radius diagonally from centre.
            DrawScope.drawCircle(
                canvas,
                strokeColor,
                0.75f * radius,
                OffsetKt.Offset(centerX, centerY),
                compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30),
                0,
                104
            );
            Path path = ColorFactory.newPath();
            float inset = radius * 0.16f;
            path.moveTo(centerX, centerY - radius);
            path.lineTo(centerX + inset, centerY - inset);
            path.lineTo(centerX + radius, centerY);
            path.lineTo(centerX + inset, centerY + inset);
            path.lineTo(centerX, centerY + radius);
            path.lineTo(centerX - inset, centerY + inset);
            path.lineTo(centerX - radius, centerY);
            path.lineTo(centerX - inset, centerY - inset);
            path.close();
            DrawScope.drawPath(canvas, path, strokeColor, 0.0f, null, 60);
        }

        return Unit.INSTANCE;
    }
}
