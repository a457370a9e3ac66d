/*
 * Draws one of three animated canvas decorations, selected by id: a progress ring, a pulsing
 * scan-line overlay or a scrolling ruler. Every mode reads the current numeric value of the shared
 * ActionSheet each time it draws, so the picture follows the animation frame by frame. The
 * two-argument constructor always selects the ring; the three-argument one lets the caller choose.
 * Colours come from the given color and the active theme scheme.
 */
package app.anim;

import animation.ActionSheet;
import drawing.CanvasScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import kotlin.jvm.functions.Function1;
import geometry.OffsetMath;
import geometry.SizeMath;
import compose.canvas.Color2;
import app.math.UiUtilsKt;
import node.NodeDrawScope;
import kotlin.Unit;
import app.theme.ThemeColors;
import util.DrawChecks;

/**
 * Implements Function1 so it can be passed as a draw lambda; the argument is a CanvasScope for ids
 * 0 and 2 and a NodeDrawScope for id 1.
 */
public final class CanvasPainter implements Function1 {
    public final int id;
    public final long color;
    public final ActionSheet state;

    public CanvasPainter(long color, ActionSheet actionSheet) {
        this.id = 0;
        this.color = color;
        this.state = actionSheet;
    }

    public CanvasPainter(ActionSheet actionSheet, long color, int id) {
        this.id = id;
        this.state = actionSheet;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0: {
                // Progress ring: faint full circle, then an arc swept by the current value
                long j = this.color;
                ActionSheet actionSheet = this.state;
                CanvasScope drawScope = (CanvasScope) obj;
                float strokeWidth = drawScope.dpToPx(10);
                float minDimension = SizeMath.minDimension(drawScope.size());
                float f = 2;
                // Subtracting the stroke width keeps the stroke inside the bounds: with a
                // 200-by-300 px area and a 25 px stroke, the radius is 200/2 - 25 = 75.
                float radius = minDimension / f - strokeWidth;
                CanvasScope.circle(drawScope, Color2.withAlpha(ThemeColors.activeScheme.primaryText, 0.08f), radius, drawScope.center(), compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30), 0, 104);
                // The value is treated as a 0..1 fraction of a full turn, so 0.25 sweeps 90
                // degrees.
                float sweep = ((Number) actionSheet.currentValue()).floatValue() * 360.0f;
                // Top-left corner of the square the arc is fitted to, so the arc lines up with the
                // background circle; in the example that is the centre minus 75 on each axis, with
                // a diameter of 150.
                long topLeft = androidx.compose.ui.geometry.OffsetKt.Offset(OffsetMath.x(drawScope.center()) - radius, OffsetMath.y(drawScope.center()) - radius);
                float diameter = radius * f;
                // Starts at -90 degrees so the sweep begins at the top and runs clockwise.
                CanvasScope.arc(drawScope, j, -90.0f, sweep, false, topLeft, UiUtilsKt.packFloatsRaw(diameter, diameter), compat.compose.Strokes.stroke(strokeWidth, 0.0f, 1, 0, null, 26), 832);
                return Unit.INSTANCE;
            }
            case 1: {
                // Scan-line overlay drawn over the content while the value pulses
                ActionSheet actionSheet = this.state;
                long j = this.color;
                NodeDrawScope drawScope = (NodeDrawScope) obj;
                // Content is drawn first so the lines and tint are painted over it rather than
                // under it.
                drawScope.drawContent();
                // Clamping to 0..1 and taking sin(value × π) gives 0 at both ends and a peak of 1
                // at 0.5, so the overlay fades in and out once per run of the value.
                float sin = (float) Math.sin(UiUtilsKt.coerceInFloat(((Number) actionSheet.currentValue()).floatValue(), 0.0f, 1.0f) * 3.1415927f);
                // Below 0.02 the effect would be nearly invisible, so drawing is skipped entirely.
                if (sin > 0.02f) {
                    float y;
                    float spacing = y = drawScope.dpToPx(7);
                    // Lines start one spacing down from the top, not at y = 0, and are drawn every
                    // 7 dp until the height is reached; at sin = 1 each has alpha 0.07.
                    for (; y < SizeMath.height(drawScope.drawScope.size()); y += spacing) {
                        CanvasScope.line(drawScope, Color2.withAlpha(j, 0.07f * sin), androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, y), androidx.compose.ui.geometry.OffsetKt.Offset(SizeMath.width(drawScope.drawScope.size()), y), 1.0f, 0, null, 0, 496);
                    }
                    // A full-area flash tint over the lines, reaching alpha 0.18 at the peak.
                    CanvasScope.rect(drawScope, Color2.withAlpha(ThemeColors.activeScheme.flash, sin * 0.18f), 0L, 0L, 0.0f, null, 126);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Ruler ticks every half unit around the current value, with a centre marker
                ActionSheet actionSheet = this.state;
                long j = this.color;
                CanvasScope drawScope = (CanvasScope) obj;
                float width = DrawChecks.checkedWidth(drawScope, "$this$Canvas");
                float height = SizeMath.height(drawScope.size());
                float spacing = drawScope.dpToPx(9);
                float center = width / 2;
                // Finds the half-unit mark that lands at or just left of x = 0, so ticks scroll as
                // the value changes: with width 200, spacing 20 and value 3.2, (3.2 - 2.5) × 2 =
                // 1.4 floors to 1, giving mark 0.5.
                float mark = (float) Math.floor((((Number) actionSheet.currentValue()).floatValue() - center / spacing * 0.5f) * 2.0f) / 2.0f;
                while (true) {
                    // Each half unit is one spacing wide and the current value sits at the centre;
                    // in the example mark 0.5 gives x = -8 and is skipped, and mark 1.0 gives x =
                    // 12.
                    float x = (mark - ((Number) actionSheet.currentValue()).floatValue()) / 0.5f * spacing + center;
                    if (x > width) {
                        break;
                    }
                    // Off-screen marks on the left are skipped, but stepping continues until a
                    // mark passes the right edge.
                    if (x >= 0.0f) {
                        // A mark counts as whole when it is within 0.01 of an integer, which
                        // absorbs float drift from adding 0.5 repeatedly.
                        float abs = Math.abs(mark - Math.round(mark));
                        int major = 0;
                        int whole;
                        if (abs < 0.01f) {
                            whole = 1;
                        } else {
                            whole = 0;
                        }
                        if (whole != 0 && Math.round(mark) % 5 == 0) {
                            major = 1;
                        }
                        // Whole multiples of 5 get the tallest, 2 px tick (0.55 of the height),
                        // other whole numbers 0.38, and half marks 0.22.
                        float tickHeight = (major != 0 ? 0.55f : whole != 0 ? 0.38f : 0.22f) * height;
                        // Alpha falls off linearly from 0.75 at the centre to 0.15 at either edge.
                        CanvasScope.line(drawScope, Color2.withAlpha(j, (1.0f - Math.abs(x - center) / center) * 0.6f + 0.15f), androidx.compose.ui.geometry.OffsetKt.Offset(x, 0.0f), androidx.compose.ui.geometry.OffsetKt.Offset(x, tickHeight), major != 0 ? 2.0f : 1.2f, 0, null, 0, 496);
                    }
                    mark += 0.5f;
                }
                // A fixed centre marker drawn after the ticks so it sits on top and marks the
                // current value.
                CanvasScope.line(drawScope, ThemeColors.activeScheme.marker, androidx.compose.ui.geometry.OffsetKt.Offset(center, 0.0f), androidx.compose.ui.geometry.OffsetKt.Offset(center, 0.8f * height), drawScope.dpToPx(2.5f), 1, null, 0, 480);
                return Unit.INSTANCE;
            }
        }
    }
}
