/*
 * Draw lambdas for two progress indicators, chosen by kind, both driven by a State holding the
 * progress value. Kind 0 paints a blocky canvas icon on a grid whose unit is one fourteenth of the
 * height, with a body square that shifts colour and a knob that slides along a bar. Any other kind
 * draws existing content, then a ring over it: a faint full track, a clockwise arc for the
 * progress, and a tinted disc once progress reaches 1. The State is read inside the draw code, so
 * a change to its value causes a redraw.
 */
package app.ui.screens3;

import androidx.compose.runtime.State;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import com.google.mediapipe.tasks.components.containers.AnimationUtil;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import geometry.Size2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.ColorKt;

public final class ProgressIconDrawer implements Function1 {
    public final long accentColor;
    /**
     * Read several times per draw and compared against 0, 0.5 and 1.
     */
    public final State progressState;
    public final long progressColor;
    public final int kind;

    public ProgressIconDrawer(long j, long j2, State state, int i) {
        this.kind = i;
        this.progressColor = j;
        this.accentColor = j2;
        this.progressState = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                DrawScope drawScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // Everything below is measured in cells. For example, a 140 px tall canvas gives
                // cell = 10, so the body outline is 60 px square at (20, 40).
                float cell = Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)) / 14.0F;
                drawing.DrawScope.drawRect(drawScope, ColorKt.Color(4280165420L), 0L, compat.compose.DrawScopeCalls.getSize(drawScope), 0.0F, null, 122);
                // A top band one cell high across the full width; the next rect draws the matching
                // band along the bottom edge.
                drawing.DrawScope.drawRect(drawScope, ColorKt.Color(4284114032L), 0L, SizeKt.Size(Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope)), cell), 0.0F, null, 122);
                drawing.DrawScope.drawRect(drawScope, ColorKt.Color(4279243802L), androidx.compose.ui.geometry.OffsetKt.Offset(0.0F, Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)) - cell), SizeKt.Size(Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope)), cell), 0.0F, null, 120);
                long baseColor = ColorKt.Color(4284099114L);
                State state = this.progressState;
                float floatValue = ((Number) state.getValue()).floatValue();
                long progressColor = this.progressColor;
                // The body fill comes from ColorFactory.blend of the fixed base colour and
                // progressColor, weighted by the current progress.
                long bodyColor = ColorFactory.blend(baseColor, floatValue, progressColor);
                long outlineColor = ColorKt.Color(4279243802L);
                float fourCells = 4 * cell;
                long outlineOffset = androidx.compose.ui.geometry.OffsetKt.Offset(2 * cell, fourCells);
                float sixCells = 6 * cell;
                // An outline square of 6 cells at (2, 4) cells, then a 4-cell fill at (3, 5)
                // inside it, leaving a one-cell border.
                drawing.DrawScope.drawRect(drawScope, outlineColor, outlineOffset, SizeKt.Size(sixCells, sixCells), 0.0F, null, 120);
                float threeCells = 3 * cell;
                float fiveCells = 5 * cell;
                drawing.DrawScope.drawRect(drawScope, bodyColor, androidx.compose.ui.geometry.OffsetKt.Offset(threeCells, fiveCells), SizeKt.Size(fourCells, fourCells), 0.0F, null, 120);
                // Above half progress, a translucent 8-cell square at (1, 3) is drawn over the
                // body. Its alpha grows from 0.125 at progress 0.5 to 0.25 at progress 1.
                if (((Number) state.getValue()).floatValue() > 0.5F) {
                    long glowColor = Color2.withAlpha(progressColor, ((Number) state.getValue()).floatValue() * 0.25F);
                    long glowOffset = androidx.compose.ui.geometry.OffsetKt.Offset(1 * cell, threeCells);
                    float glowSize = 8 * cell;
                    drawing.DrawScope.drawRect(drawScope, glowColor, glowOffset, SizeKt.Size(glowSize, glowSize), 0.0F, null, 120);
                }
                float barStart = 11 * cell;
                float remaining = AnimationUtil.remainingWidth(drawScope, barStart);
                float eightCells = 8 * cell;
                // track is the knob's travel: the width AnimationUtil.remainingWidth reports from
                // x = 11 cells, minus 8 cells. The bar is 6 cells longer than the track, matching
                // the knob's width.
                float track = remaining - eightCells;
                drawing.DrawScope.drawRect(drawScope, ColorKt.Color(4279243802L), androidx.compose.ui.geometry.OffsetKt.Offset(barStart, fiveCells), SizeKt.Size(track + sixCells, fourCells), 0.0F, null, 120);
                drawing.DrawScope.drawRect(drawScope, ColorKt.Color(4282008144L), androidx.compose.ui.geometry.OffsetKt.Offset(barStart + cell, 6.5F * cell), SizeKt.Size(track + fourCells, cell), 0.0F, null, 120);
                // Example with cell 10: barStart is 110 and, if track is 100, the knob sits at x =
                // 160 at progress 0.5 and at 210 at progress 1. At 210 its right edge (270) meets
                // the bar's end (110 + 100 + 60).
                float knobX = ((Number) state.getValue()).floatValue() * track + barStart;
                drawing.DrawScope.drawRect(drawScope, ColorKt.Color(4292401376L), androidx.compose.ui.geometry.OffsetKt.Offset(knobX, threeCells), SizeKt.Size(sixCells, eightCells), 0.0F, null, 120);
                float floatValue1 = ((Number) state.getValue()).floatValue();
                // The knob is drawn in three layers: the full 8-cell body, a 3-cell top tinted by
                // blending accentColor with progressColor, and a 1-cell stripe at 10 cells.
                drawing.DrawScope.drawRect(drawScope, ColorFactory.blend(this.accentColor, floatValue1, progressColor), androidx.compose.ui.geometry.OffsetKt.Offset(knobX, threeCells), SizeKt.Size(sixCells, threeCells), 0.0F, null, 120);
                drawing.DrawScope.drawRect(drawScope, ColorKt.Color(4287269524L), androidx.compose.ui.geometry.OffsetKt.Offset(knobX, 10 * cell), SizeKt.Size(sixCells, cell), 0.0F, null, 120);
                return Unit.INSTANCE;
            }
            default: {
                ContentDrawScope contentScope = (ContentDrawScope) obj;
                Intrinsics.checkNotNullParameter(contentScope, "$this$drawWithContent");
                // The content is drawn first so the ring and disc paint over it.
                contentScope.drawContent();
                float strokeWidth = compat.compose.DrawScopeCalls.toPx(contentScope, (float) 2.6);
                // Insetting by half the stroke width keeps the stroke inside the bounds. A 48 px
                // square with a 6 px stroke gets an arc box at (3, 3) of 42 by 42, whose outer
                // edge touches 0 and 48.
                float inset = strokeWidth / 2.0F;
                DrawScope drawScope2 = contentScope;
                long arcSize = SizeKt.Size(Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope2)) - strokeWidth, Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope2)) - strokeWidth);
                drawing.DrawScope.drawArc(contentScope, Color2.withAlpha(Color2.White, 0.14F), 0.0F, 360.0F, false, androidx.compose.ui.geometry.OffsetKt.Offset(inset, inset), arcSize, compat.compose.Strokes.stroke(strokeWidth, 0.0F, 0, 0, null, 30), 832);
                State state = this.progressState;
                if (((Number) state.getValue()).floatValue() > 0.0F) {
                    // The arc starts at -90 degrees, the top, and runs clockwise; progress 0.25
                    // sweeps 90 degrees to the right side. No arc is drawn at exactly 0.
                    float sweep = ((Number) state.getValue()).floatValue() * 360.0F;
                    long topLeft = androidx.compose.ui.geometry.OffsetKt.Offset(inset, inset);
                    Stroke roundStroke = compat.compose.Strokes.stroke(strokeWidth, 0.0F, 1, 0, null, 26);
                    drawing.DrawScope.drawArc(contentScope, this.progressColor, -90.0F, sweep, false, topLeft, arcSize, roundStroke, 832);
                }
                if (((Number) state.getValue()).floatValue() >= 1.0F) {
                    // At full progress, an accent disc is drawn with radius half the smaller side
                    // plus one stroke width, larger than the ring's outer radius of half the
                    // smaller side.
                    drawing.DrawScope.drawCircle(contentScope, Color2.withAlpha(this.accentColor, 0.25F), Size2.minDimension(compat.compose.DrawScopeCalls.getSize(drawScope2)) / 2.0F + strokeWidth, 0L, null, 0, 124);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
