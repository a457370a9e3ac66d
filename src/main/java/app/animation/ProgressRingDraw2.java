/*
 * Draws one of four progress visuals on a Compose draw scope, chosen by kind: a content reveal
 * with a progress line and corner brackets, a ticked ring with a gradient arc and knob, a
 * half-circle gauge with a needle, or a plain ring with a gradient arc and knob. Each instance
 * holds two packed colors and an Animatable. The Animatable's value is read as a Float on every
 * invoke, so each redraw shows the current animation value. The object passed to invoke must be a
 * ContentDrawScope for kind 0 and a DrawScope otherwise, or the cast fails. Every branch returns
 * Unit.
 */
package app.animation;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import app.layout.OffsetMath;
import app.math.GeometryUtils;
import compat.compose.DrawContexts;
import app.math.UiUtilsKt;
import compose.canvas.Color2;
import compose.canvas.SweepGradientBrush;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import compat.compose.DrawScopeCalls;
import compat.compose.Strokes;
import compose.geometry.PackedOffset;
import geometry.Size2;
import compose.support.DrawingContextGuard;
import java.util.ArrayList;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.OffsetKt;

public final class ProgressRingDraw2 implements Function1 {

    // Selects which drawing branch of invoke this instance runs.
    public final int kind;
    /**
     * Packed color. Kind 0 draws the progress line with it, kind 1 the lit ticks, gradient arc and
     * knob, kind 2 the faint background arc, needle and hub, and the default kind the full ring
     * behind the arc.
     */
    public final long fillColor;
    /**
     * Read on every invoke, and its value must be a Number. It is treated as a fraction from 0 to
     * 1 in kinds 0, 1 and the default, and as a signed fraction in kind 2, whose sweep can go
     * negative.
     */
    public final Animatable progress;
    /**
     * Packed color for the corner brackets in kind 0, the unlit ticks and track circle in kind 1,
     * the progress arc in kind 2, and the arc and knob in the default kind.
     */
    public final long trackColor;

    /**
     * Both constructors store the same four fields and differ only in parameter order, so either
     * order builds an identical instance.
     */
    public ProgressRingDraw2(long fillColor, Animatable progress, long trackColor, int kind) {
        this.kind = kind;
        this.fillColor = fillColor;
        this.progress = progress;
        this.trackColor = trackColor;
    }

    public ProgressRingDraw2(Animatable progress, long fillColor, long trackColor, int kind) {
        this.kind = kind;
        this.progress = progress;
        this.fillColor = fillColor;
        this.trackColor = trackColor;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                ContentDrawScope drawScope = (ContentDrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
                DrawScope sizeInfo = drawScope;
                float height = Size2.height(DrawScopeCalls.getSize(sizeInfo));
                Animatable progressState = this.progress;
                // Visible height of the content: for a height of 200 px and progress 0.25 this is
                // 50, so only rows 0 to 50 show.
                float clipHeight = ((Number) progressState.getValue()).floatValue() * height;
                // Draw the content only up to the current progress height
                sizeInfo.getDrawContext().getCanvas().save();
                DrawContexts.clipRect(sizeInfo.getDrawContext().getCanvas(), 0.0f, 0.0f, Size2.width(DrawScopeCalls.getSize(sizeInfo)), clipHeight, 1);
                drawScope.drawContent();
                // Restoring here removes the clip before the progress line and brackets are drawn,
                // so they cover the full size and not just the revealed band.
                sizeInfo.getDrawContext().getCanvas().restore();
                // The line marks the reveal edge only while the reveal is incomplete; at 1 the
                // content fills the whole height and no line is drawn.
                if (((Number) progressState.getValue()).floatValue() < 1.0f) {
                    drawing.DrawScope.drawLine(drawScope, Color2.withAlpha(this.fillColor, 0.8f), OffsetKt.Offset(0.0f, clipHeight), OffsetKt.Offset(Size2.width(DrawScopeCalls.getSize(sizeInfo)), clipHeight), DrawScopeCalls.toPx(drawScope, 1.5f), 0, null, 0, 496);
                }
                // Each bracket arm is 14 dp long and 2 dp thick, converted to pixels for the
                // current density.
                float cornerLength = DrawScopeCalls.toPx(drawScope, 14);
                float cornerStroke = DrawScopeCalls.toPx(drawScope, 2);
                long origin = OffsetKt.Offset(0.0f, 0.0f);
                // Each corner with the direction its bracket lines point in
                Pair[] corners = new Pair[4];
                corners[0] = new Pair(new PackedOffset(origin), new Pair(Float.valueOf(1.0f), Float.valueOf(1.0f)));
                // The sign pair turns each arm inward: the top-right corner (w, 0) has (-1, 1), so
                // its arms end at (w - 14 dp, 0) and (w, 14 dp).
                corners[1] = new Pair(new PackedOffset(OffsetKt.Offset(Size2.width(DrawScopeCalls.getSize(sizeInfo)), 0.0f)), new Pair(Float.valueOf(-1.0f), Float.valueOf(1.0f)));
                corners[2] = new Pair(new PackedOffset(OffsetKt.Offset(0.0f, Size2.height(DrawScopeCalls.getSize(sizeInfo)))), new Pair(Float.valueOf(1.0f), Float.valueOf(-1.0f)));
                corners[3] = new Pair(new PackedOffset(OffsetKt.Offset(Size2.width(DrawScopeCalls.getSize(sizeInfo)), Size2.height(DrawScopeCalls.getSize(sizeInfo)))), new Pair(Float.valueOf(-1.0f), Float.valueOf(-1.0f)));
                for (Pair variance : CollectionsKt.listOf(corners)) {
                    long packed = ((PackedOffset) variance.getFirst()).packedValue;
                    Pair direction = (Pair) variance.getSecond();
                    // Horizontal arm from the corner here, vertical arm on the next line, both in
                    // trackColor.
                    drawing.DrawScope.drawLine(drawScope, this.trackColor, packed, OffsetKt.Offset(PackedOffset.x(packed) + (((Number) direction.getFirst()).floatValue() * cornerLength), PackedOffset.y(packed)), cornerStroke, 0, null, 0, 496);
                    drawing.DrawScope.drawLine(drawScope, this.trackColor, packed, OffsetKt.Offset(PackedOffset.x(packed), PackedOffset.y(packed) + (((Number) direction.getSecond()).floatValue() * cornerLength)), cornerStroke, 0, null, 0, 496);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                DrawScope drawScope2 = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                float strokeWidth = DrawScopeCalls.toPx(drawScope2, 7);
                float minDimension = Size2.minDimension(DrawScopeCalls.getSize(drawScope2));
                // The ring's radius is half the shorter side less 9 dp, so on a 200 px square at
                // density 1 it is 91 px.
                float radius = minDimension / 2.0f - DrawScopeCalls.toPx(drawScope2, 9);
                float progressValue = ((Number) this.progress.getValue()).floatValue();
                // Ticks sit just outside the ring, from radius + 5 dp to radius + 8 dp.
                float tickInner = DrawScopeCalls.toPx(drawScope2, 5) + radius;
                float tickOuter = radius + DrawScopeCalls.toPx(drawScope2, 8);
                // 48 tick marks around the ring, highlighted up to the current progress
                for (int i = 0; i < 48; i++) {
                    // Angle in radians for tick i. Subtracting π/2 puts tick 0 at the top, and
                    // because screen y grows downward, later ticks run clockwise.
                    float turn = (((float) i) / 48.0f) * 2.0f * 3.1415927f;
                    float angle = turn - 1.5707964f;
                    // Tick i is lit when i/48 is at most the progress: at 0.5, ticks 0 to 24 are
                    // lit, 25 in all.
                    long tickColor = (((float) i) / 48.0f) <= progressValue ? Color2.withAlpha(this.fillColor, 0.6f) : Color2.withAlpha(this.trackColor, 0.13f);
                    float centerX = PackedOffset.x(DrawScopeCalls.getCenter(drawScope2));
                    long tickStart = GeometryUtils.offsetAt((float) Math.sin((double) angle), tickInner, PackedOffset.y(DrawScopeCalls.getCenter(drawScope2)), (((float) Math.cos((double) angle)) * tickInner) + centerX);
                    drawing.DrawScope.drawLine(drawScope2, tickColor, tickStart, GeometryUtils.offsetAt((float) Math.sin((double) angle), tickOuter, PackedOffset.y(DrawScopeCalls.getCenter(drawScope2)), (((float) Math.cos((double) angle)) * tickOuter) + PackedOffset.x(DrawScopeCalls.getCenter(drawScope2))), DrawScopeCalls.toPx(drawScope2, 1.2f), 1, null, 0, 480);
                }
                // Faint full track circle, drawn before the arc so the arc paints over it.
                drawing.DrawScope.drawCircle(drawScope2, Color2.withAlpha(this.trackColor, 0.09f), radius, DrawScopeCalls.getCenter(drawScope2), Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30), 0, 104);
                // Progress at or below 0.004 draws only the ticks and the track.
                if (progressValue > 0.004f) {
                    long center = DrawScopeCalls.getCenter(drawScope2);
                    DrawContext drawContext = drawScope2.getDrawContext();
                    long savedSize = DrawScopeCalls.getSize(drawContext);
                    drawContext.getCanvas().save();
                    try {
                        // Rotating the canvas -90 degrees about the center makes both the arc,
                        // which starts at 0 degrees, and its sweep gradient begin at the top.
                        DrawContexts.rotate(drawContext, center, -90.0f);
                        Pair[] stops = new Pair[3];
                        stops[0] = new Pair(Float.valueOf(0.0f), new Color2(Color2.withAlpha(this.fillColor, 0.22f)));
                        // The brightest stop sits just before the arc end, so the gradient peaks
                        // near the knob: at progress 0.5 it is 0.4995. The 0.01 floor keeps it
                        // above the first stop at 0 when progress is tiny.
                        stops[1] = new Pair(UiUtilsKt.maxFloat(0.999f * progressValue, 0.01f), new Color2(this.fillColor));
                        stops[2] = new Pair(Float.valueOf(1.0f), new Color2(Color2.withAlpha(this.fillColor, 0.22f)));
                        long gradientCenter = DrawScopeCalls.getCenter(drawScope2);
                        // Splits the stop pairs into the parallel color and position lists the
                        // brush takes, index for index.
                        ArrayList colors = new ArrayList<>(3);
                        for (int index = 0; index < 3; index++) {
                            long value = ((Color2) stops[index].getSecond()).value;
                            colors.add(new Color2(value));
                        }
                        ArrayList positions = new ArrayList<>(3);
                        for (int index = 0; index < 3; index++) {
                            positions.add(Float.valueOf(((Number) stops[index].getFirst()).floatValue()));
                        }
                        SweepGradientBrush brush = new SweepGradientBrush(gradientCenter, colors, positions);
                        drawing.DrawScope.drawArcWithBrush(drawScope2, brush, 0.0f, progressValue * 360.0f, false, OffsetKt.Offset(PackedOffset.x(DrawScopeCalls.getCenter(drawScope2)) - radius, PackedOffset.y(DrawScopeCalls.getCenter(drawScope2)) - radius), UiUtilsKt.packFloatsRaw(radius * 2.0f, radius * 2.0f), Strokes.stroke(strokeWidth, 0.0f, 1, 0, null, 26), 832);
                    } catch (Throwable th) {
                        DrawingContextGuard.restore(drawContext, savedSize);
                        throw th;
                    }
                    // Undoes the rotation, so the knob below is placed in unrotated coordinates
                    // and needs its own -π/2 offset.
                    drawContext.getCanvas().restore();
                    DrawScopeCalls.setSize(drawContext, savedSize);
                    float knobBaseX = PackedOffset.x(DrawScopeCalls.getCenter(drawScope2));
                    // Uses the same formula as the ticks: progress 0.25 gives 0 radians, so the x
                    // passed on is cx + radius, to the right of center.
                    double knobAngle = progressValue * 2.0f * 3.1415927f - 1.5707964f;
                    long knob = GeometryUtils.offsetAt((float) Math.sin(knobAngle), radius, PackedOffset.y(DrawScopeCalls.getCenter(drawScope2)), (((float) Math.cos(knobAngle)) * radius) + knobBaseX);
                    // A soft halo with radius 1.05 × stroke goes under a solid dot of 0.34 ×
                    // stroke, both centered on the knob.
                    drawing.DrawScope.drawCircle(drawScope2, Color2.withAlpha(this.fillColor, 0.16f), strokeWidth * 1.05f, knob, null, 0, 120);
                    drawing.DrawScope.drawCircle(drawScope2, this.fillColor, strokeWidth * 0.34f, knob, null, 0, 120);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                DrawScope drawScope3 = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope3, "$this$Canvas");
                float strokeWidth = DrawScopeCalls.toPx(drawScope3, 5);
                // The radius fits a half circle within at most half the width and at most the full
                // height, less the stroke: on 200 × 80 px with a 5 px stroke it is min(100, 80) −
                // 5 = 75.
                float radius = Math.min(Size2.width(DrawScopeCalls.getSize(drawScope3)) / 2.0f, Size2.height(DrawScopeCalls.getSize(drawScope3))) - strokeWidth;
                // The pivot sits at the bottom middle, raised by half the stroke so the stroke
                // stays inside the bottom edge.
                long gaugeCenter = OffsetKt.Offset(GeometryUtils.widthDividedBy(drawScope3, 2), Size2.height(DrawScopeCalls.getSize(drawScope3)) - (strokeWidth / 2.0f));
                long arcTopLeft = OffsetMath.shiftedOffset(radius, PackedOffset.x(gaugeCenter) - radius, gaugeCenter);
                float diameter = radius * 2.0f;
                // Background arc from 180 to 360 degrees, the upper half of the circle.
                drawing.DrawScope.drawArc(drawScope3, Color2.withAlpha(this.fillColor, 0.1f), 180.0f, 180.0f, false, arcTopLeft, UiUtilsKt.packFloatsRaw(diameter, diameter), Strokes.stroke(strokeWidth, 0.0f, 1, 0, null, 26), 832);
                float progressValue = ((Number) this.progress.getValue()).floatValue();
                // The test uses the absolute value because the sweep is signed: progress 1 sweeps
                // from the top (270) to the right end (360), and -1 sweeps to the left end (180).
                if (Math.abs(progressValue) > 0.005f) {
                    drawing.DrawScope.drawArc(drawScope3, this.trackColor, 270.0f, progressValue * 90.0f, false, arcTopLeft, UiUtilsKt.packFloatsRaw(diameter, diameter), Strokes.stroke(strokeWidth, 0.0f, 1, 0, null, 26), 832);
                }
                // The needle angle in radians follows the arc end: progress 0 gives 270 degrees,
                // straight up, and 1 gives 360, pointing right.
                float needleAngle = (3.1415927f * (270.0f + (progressValue * 90.0f))) / 180.0f;
                // The needle stops 1.6 strokes short of the radius, so its tip ends inside the arc
                // band.
                long needleEnd = GeometryUtils.offsetAt((float) Math.sin((double) needleAngle), radius - (strokeWidth * 1.6f), PackedOffset.y(gaugeCenter), (((float) Math.cos((double) needleAngle)) * (radius - (strokeWidth * 1.6f))) + PackedOffset.x(gaugeCenter));
                drawing.DrawScope.drawLine(drawScope3, this.fillColor, gaugeCenter, needleEnd, DrawScopeCalls.toPx(drawScope3, 1.6f), 1, null, 0, 480);
                // Hub dot of 2.6 dp, drawn over the needle's base at the pivot.
                drawing.DrawScope.drawCircle(drawScope3, this.fillColor, DrawScopeCalls.toPx(drawScope3, 2.6f), gaugeCenter, null, 0, 120);
                return Unit.INSTANCE;
            }
            default: {
                DrawScope drawScope4 = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope4, "$this$Canvas");
                float strokeWidth = DrawScopeCalls.toPx(drawScope4, 8);
                // The stroke is subtracted from half the shorter side, so a 200 px square with an
                // 8 px stroke gives a radius of 92.
                float radius = (Size2.minDimension(DrawScopeCalls.getSize(drawScope4)) / 2.0f) - strokeWidth;
                long topLeft = OffsetKt.Offset(PackedOffset.x(DrawScopeCalls.getCenter(drawScope4)) - radius, PackedOffset.y(DrawScopeCalls.getCenter(drawScope4)) - radius);
                drawing.DrawScope.drawCircle(drawScope4, this.fillColor, radius, DrawScopeCalls.getCenter(drawScope4), Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30), 0, 104);
                float progressValue = ((Number) this.progress.getValue()).floatValue();
                if (progressValue > 0.003f) {
                    // Unlike kind 1, the canvas is not rotated here. The brush gets no positions,
                    // only three trackColor shades with half alpha at both ends.
                    SweepGradientBrush brush2 = new SweepGradientBrush(DrawScopeCalls.getCenter(drawScope4), CollectionsKt.listOf(new Color2(Color2.withAlpha(this.trackColor, 0.5f)), new Color2(this.trackColor), new Color2(Color2.withAlpha(this.trackColor, 0.5f))), null);
                    // The arc starts at -90 degrees, the top, and sweeps 360 × progress.
                    drawing.DrawScope.drawArcWithBrush(drawScope4, brush2, -90.0f, 360.0f * progressValue, false, topLeft, UiUtilsKt.packFloatsRaw(radius * 2.0f, radius * 2.0f), Strokes.stroke(strokeWidth, 0.0f, 1, 0, null, 26), 832);
                    // Same angle as the arc end, in radians: progress 0.25 gives 0, so the knob's
                    // x becomes cx + radius.
                    float radians = (float) Math.toRadians(((double) progressValue) * 360.0d + -90.0d);
                    float centerX = PackedOffset.x(DrawScopeCalls.getCenter(drawScope4));
                    float knobX = (((float) Math.cos((double) radians)) * radius) + centerX;
                    float centerY = PackedOffset.y(DrawScopeCalls.getCenter(drawScope4));
                    long knob = GeometryUtils.offsetAt((float) Math.sin((double) radians), radius, centerY, knobX);
                    // A halo with radius 1.1 × stroke goes under a solid dot of 0.36 × stroke.
                    drawing.DrawScope.drawCircle(drawScope4, Color2.withAlpha(this.trackColor, 0.22f), strokeWidth * 1.1f, knob, null, 0, 120);
                    drawing.DrawScope.drawCircle(drawScope4, this.trackColor, strokeWidth * 0.36f, knob, null, 0, 120);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
