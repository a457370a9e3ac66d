/*
 * Draws one of four Compose canvas figures chosen by a fixed kind, using a progress value and a
 * boolean flag captured at construction. Kind 0 builds a two-segment cubic path scaled to the
 * canvas and measures it. It then draws dots on the part not yet covered, rotated marks along the
 * covered part and a pennant at the end, followed by either a burst of colored dots when flag is
 * set or a marker at the progress point. Kind 1 draws a faint ring and a clockwise arc from the
 * top. Kind 2 draws a horizontal track with a filled part and a knob, and any other kind draws
 * three bars.
 */
package app.ui.screens3;

import android.graphics.PathMeasure;

import A.f_2;
import kotlin.Unit;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import kotlin.jvm.internal.Lambda;
import geometry.Offset;
import app.geometry.Size2;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.Path;
import compose.canvas.PathMeasurer;
import app.math.UiUtilsKt;
import app.observe.QuestStyles;
import app.overlay.OverlayUtilsKt;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import app.text.Oscillator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.ColorKt;

public final class CanvasPainter2 implements kotlin.jvm.functions.Function1 {
    /**
     * Set at construction and never changed: 0 to 2 each pick a figure, and any other value falls
     * through to the bar figure.
     */
    public final int kind;
    public final boolean flag;
    /**
     * Kinds 1 and 2 clamp this to 0..1 before use, kind 0 uses it unclamped as a fraction of the
     * path length, and the bar figure uses it as a sine phase.
     */
    public final float progress;

    /**
     * The two-argument form always gives kind 0, the path figure.
     */
    public CanvasPainter2(float progress, boolean flag) {
        this.kind = 0;
        this.progress = progress;
        this.flag = flag;
    }

    public CanvasPainter2(boolean flag, float progress, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.progress = progress;
    }

    @Override // Lambda
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) value;
                float width = OverlayUtilsKt.widthOf(drawScope, "$this$Canvas");
                float height = Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope));

                // Every point is a fraction of the canvas size, so the curve stretches with it,
                // running from near the lower left (4%, 82%) to near the upper right (93%, 24%).
                Path path = ColorFactory.createPath();
                path.moveTo(0.04f * width, 0.82f * height);
                path.cubicTo(0.24f * width, 0.98f * height, 0.3f * width, 0.18f * height, 0.5f * width, 0.42f * height);
                path.cubicTo(0.68f * width, 0.64f * height, 0.74f * width, 0.06f * height, 0.93f * width, 0.24f * height);
                android.graphics.PathMeasure nativeMeasure = new PathMeasure();
                PathMeasurer pathMeasurer = new PathMeasurer(nativeMeasure);
                pathMeasurer.setPath(path);
                // The length is read from the PathMeasure that the wrapper holds, after setPath,
                // and both loops below use it as their bound.
                float length = nativeMeasure.getLength();

                // Track
                for (float s = 0f; s < length; s += compat.compose.DrawScopeCalls.toPx(drawScope, 9)) {
                    // A dot every 9 dp is drawn only past the progress fraction, so the covered
                    // part shows marks instead. For example, with progress 0.4, a dot at half the
                    // length is drawn and one at 0.3 of it is skipped.
                    if (s / length > this.progress) {
                        DrawScope.drawCircle(drawScope, Color2.withAlpha(Color2.FOREGROUND, 0.22f), compat.compose.DrawScopeCalls.toPx(drawScope, (float) 1.6), pathMeasurer.positionAt(s), null, 0, 120);
                    }
                }

                // Marks along the covered part, alternating sides
                float rivetStep = compat.compose.DrawScopeCalls.toPx(drawScope, 17f);
                // Marks start half a step in (8.5 dp) and stop before length times progress;
                // rivetIndex starts at 1 so that the sides alternate.
                float firstT = rivetStep * 0.5f;
                int rivetIndex = 1;
                for (float rt = firstT; rt < length * this.progress; rt += rivetStep, rivetIndex++) {
                    long rp = pathMeasurer.positionAt(rt);
                    // The arrays are created on first need so that getPosTan has somewhere to
                    // write position and tangent.
                    if (pathMeasurer.position == null) pathMeasurer.position = new float[2];
                    if (pathMeasurer.tangent == null) pathMeasurer.tangent = new float[2];
                    // unspecified offset when no tangent is available
                    long posTan = nativeMeasure.getPosTan(rt, pathMeasurer.position, pathMeasurer.tangent) ? androidx.compose.ui.geometry.OffsetKt.Offset(pathMeasurer.tangent[0], pathMeasurer.tangent[1]) : 9205357640488583168L;
                    long tan = posTan;
                    // This is the tangent's direction in degrees; the mark is rotated by it plus
                    // 90 so it stands across the path.
                    float rotDeg = (float) Math.toDegrees((float) Math.atan2(Offset.getY(posTan), Offset.getX(tan)));
                    // Odd marks get -1 and even marks +1, which puts neighbouring marks on
                    // opposite sides of the path.
                    int ox = rivetIndex % 2 == 0 ? 1 : -1;
                    // The mark is pushed 3.6 dp along the tangent's perpendicular (-ty, tx) times
                    // the side sign. For example, with tangent (1, 0), side +1 moves it 3.6 dp
                    // down and side -1 moves it up.
                    float rx = Offset.getX(rp) - (compat.compose.DrawScopeCalls.toPx(drawScope, (float) 3.6) * (Offset.getY(tan) * ox));
                    float ry = Offset.getY(rp) + (compat.compose.DrawScopeCalls.toPx(drawScope, (float) 3.6) * (Offset.getX(tan) * ox));
                    long riv = androidx.compose.ui.geometry.OffsetKt.Offset(rx, ry);
                    float af = rotDeg + 90.0f;

                    DrawContext drawContext = drawScope.getDrawContext();
                    // The size is saved with the canvas state so both can be put back after the
                    // rotated drawing.
                    long savedSize = compat.compose.DrawScopeCalls.getSize(drawContext);
                    drawContext.getCanvas().save();
                    try {
                        A.f_2.of(drawContext).rotate(riv, af);
                        // Alpha rises from 0.55 at the path start to 1.0 at the end of the covered
                        // part; a mark halfway along the covered length gets 0.775. atLeast keeps
                        // the divisor at 1 px or more.
                        float gl = (rt / UiUtilsKt.atLeast(length * this.progress, 1f)) * 0.45f + 0.55f;
                        long lc = StepsCard.GOAL_REACHED_COLOR;
                        // The upper block is 5 by 6.8 dp, centered on the mark and starting 5 dp
                        // above it. The next block is narrower (3.8 by 3.6 dp) and starts 2.6 dp
                        // below the mark.
                        DrawScope.drawRect(drawScope, Color2.withAlpha(lc, gl), androidx.compose.ui.geometry.OffsetKt.Offset(Offset.getX(riv) - compat.compose.DrawScopeCalls.toPx(drawScope, (float) 2.5), Offset.getY(riv) - compat.compose.DrawScopeCalls.toPx(drawScope, 5)), SizeKt.Size(compat.compose.DrawScopeCalls.toPx(drawScope, 5), compat.compose.DrawScopeCalls.toPx(drawScope, (float) 6.8)), null, 120);
                        DrawScope.drawRect(drawScope, Color2.withAlpha(lc, gl), androidx.compose.ui.geometry.OffsetKt.Offset(Offset.getX(riv) - compat.compose.DrawScopeCalls.toPx(drawScope, (float) 1.9), Offset.getY(riv) + compat.compose.DrawScopeCalls.toPx(drawScope, (float) 2.6)), SizeKt.Size(compat.compose.DrawScopeCalls.toPx(drawScope, (float) 3.8), compat.compose.DrawScopeCalls.toPx(drawScope, (float) 3.6)), null, 120);
                    } catch (Throwable t) {
                        Oscillator.restoreState(drawContext, savedSize);
                        throw t;
                    }
                    // This restore runs only when drawing succeeds; the catch above handles the
                    // failing case. The size is put back after the canvas state.
                    drawContext.getCanvas().restore();
                    compat.compose.DrawScopeCalls.setSize(drawContext, savedSize);
                }

                // Flag at the end of the path
                long trp = pathMeasurer.positionAt(length);
                // The pole runs from the path's end point to gtan, and the pennant and the burst
                // are both placed relative to gtan.
                long gtan = OverlayUtilsKt.pointAhead(drawScope, 26, Offset.getY(trp), Offset.getX(trp));
                DrawScope.drawLine(drawScope, Color2.withAlpha(Color2.FOREGROUND, 0.85f), trp, gtan, compat.compose.DrawScopeCalls.toPx(drawScope, (float) 1.6), 0, null, 0, 496);

                Path st = ColorFactory.createPath();
                st.moveTo(Offset.getX(gtan), Offset.getY(gtan));
                // The pennant is a closed triangle 10 dp tall whose tip sits 15 dp right of gtan
                // and 5 dp below it.
                st.lineTo(Offset.getX(gtan) + compat.compose.DrawScopeCalls.toPx(drawScope, 15), Offset.getY(gtan) + compat.compose.DrawScopeCalls.toPx(drawScope, 5));
                st.lineTo(Offset.getX(gtan), Offset.getY(gtan) + compat.compose.DrawScopeCalls.toPx(drawScope, 10));
                st.close();

                long lc = StepsCard.GOAL_REACHED_COLOR;
                // The pennant takes the goal color when flag is set and a half-transparent
                // foreground otherwise.
                long trc = this.flag ? lc : Color2.withAlpha(Color2.FOREGROUND, 0.55f);
                DrawScope.drawPath(drawScope, st, trc, 0f, null, 60);
                DrawScope.drawCircle(drawScope, Color2.withAlpha(Color2.FOREGROUND, 0.5f), compat.compose.DrawScopeCalls.toPx(drawScope, (float) 3), trp, null, 0, 120);

                if (this.flag) {
                    for (int i = 0; i < 10; i++) {
                        // Ten dots are spaced 36 degrees apart on an ellipse with radii 16 dp
                        // across and 12 dp down, centered 7 dp right of gtan. Colors cycle through
                        // four, so dots 0, 4 and 8 use the goal color.
                        float ang = (i / 10f) * 6.283f;
                        long pc = ((Color2) CollectionsKt.listOf(new Color2[]{new Color2(lc), new Color2(ColorKt.Color(4294956554L)), new Color2(ColorKt.Color(4278879487L)), new Color2(ColorKt.Color(4294915935L))}).get(i % 4)).value;
                        float tx = Offset.getX(gtan) + compat.compose.DrawScopeCalls.toPx(drawScope, 7) + (compat.compose.DrawScopeCalls.toPx(drawScope, 16) * (float) Math.cos(ang));
                        float ty = Offset.getY(gtan) + (compat.compose.DrawScopeCalls.toPx(drawScope, 12) * (float) Math.sin(ang));
                        DrawScope.drawCircle(drawScope, pc, compat.compose.DrawScopeCalls.toPx(drawScope, (float) 1.6), androidx.compose.ui.geometry.OffsetKt.Offset(tx, ty), null, 0, 120);
                    }
                }

                if (!this.flag) {
                    // Without the flag, a marker sits at the progress point: a faint 9 dp halo, a
                    // 4 dp foreground disc and a 2.4 dp goal-colored center, each drawn over the
                    // last. atLeast keeps the point at least 1 px along the path.
                    long pos = pathMeasurer.positionAt(UiUtilsKt.atLeast(length * this.progress, 1f));
                    long pc = lc;
                    DrawScope.drawCircle(drawScope, Color2.withAlpha(pc, 0.25f), compat.compose.DrawScopeCalls.toPx(drawScope, 9), pos, null, 0, 120);
                    DrawScope.drawCircle(drawScope, Color2.FOREGROUND, compat.compose.DrawScopeCalls.toPx(drawScope, 4), pos, null, 0, 120);
                    DrawScope.drawCircle(drawScope, pc, compat.compose.DrawScopeCalls.toPx(drawScope, (float) 2.4), pos, null, 0, 120);
                }
                break;
            case 1:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) value;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                float strokeWidth = compat.compose.DrawScopeCalls.toPx(drawScope2, 7);
                // The ring's top-left corner sits at half the stroke width, so the 7 dp stroke is
                // centered on a circle inset from the canvas edge.
                DrawScope.drawArc(drawScope2, Color2.withAlpha(Color2.FOREGROUND, 0.12f), 0.0f, 360.0f, false, androidx.compose.ui.geometry.OffsetKt.Offset(strokeWidth / 2, strokeWidth / 2), OverlayUtilsKt.insetSize(drawScope2, strokeWidth, com.google.mediapipe.tasks.components.containers.a_2.c(drawScope2, strokeWidth)), compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30), 832);
                long arcColor = this.flag ? QuestStyles.accent : Color2.withAlpha(Color2.FOREGROUND, 0.7f);
                // The sweep starts at -90 degrees (the top) and grows clockwise with clamped
                // progress. For example, 0.25 sweeps 90 degrees, and any value above 1 gives a
                // full circle.
                DrawScope.drawArc(drawScope2, arcColor, -90.0f, UiUtilsKt.clamp(this.progress, 0.0f, 1.0f) * 360.0f, false, androidx.compose.ui.geometry.OffsetKt.Offset(strokeWidth / 2, strokeWidth / 2), OverlayUtilsKt.insetSize(drawScope2, strokeWidth, com.google.mediapipe.tasks.components.containers.a_2.c(drawScope2, strokeWidth)), compat.compose.Strokes.stroke(strokeWidth, 0.0f, 1, 0, null, 26), 832);
                break;
            case 2:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope3 = (androidx.compose.ui.graphics.drawscope.DrawScope) value;
                Intrinsics.checkNotNullParameter(drawScope3, "$this$Canvas");
                // The flag thickens the line from 4 to 6 dp and, below, enlarges the knob radius
                // from 7 to 9 dp.
                float lineWidth = compat.compose.DrawScopeCalls.toPx(drawScope3, this.flag ? 6 : 4);
                float centerY = Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope3)) / 2;
                DrawScope.drawLine(drawScope3, Color2.withAlpha(Color2.FOREGROUND, 0.2f), androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, centerY), OverlayUtilsKt.rightEdge(drawScope3, centerY), lineWidth, 1, null, 0, 480);
                // The filled part runs from the left edge to progress times width; for example,
                // progress 0.3 on a 200 px canvas ends at x = 60, where the knob is then drawn.
                DrawScope.drawLine(drawScope3, Color2.FOREGROUND, androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, centerY), androidx.compose.ui.geometry.OffsetKt.Offset(UiUtilsKt.clamp(this.progress, 0.0f, 1.0f) * Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope3)), centerY), lineWidth, 1, null, 0, 480);
                float knobRadius = compat.compose.DrawScopeCalls.toPx(drawScope3, this.flag ? 9 : 7);
                DrawScope.drawCircle(drawScope3, Color2.FOREGROUND, knobRadius, androidx.compose.ui.geometry.OffsetKt.Offset(UiUtilsKt.clamp(this.progress, 0.0f, 1.0f) * Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope3)), centerY), null, 0, 120);
                break;
            default:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope4 = (androidx.compose.ui.graphics.drawscope.DrawScope) value;
                // Each bar is one fifth of the width, and the bars start at 0, 2/5 and 4/5, so
                // three bars and two gaps fill the width exactly.
                float barWidth = OverlayUtilsKt.widthOf(drawScope4, "$this$Canvas") / 5;
                for (int i = 0; i < 3; i++) {
                    // When flagged, each height is |sin(1.9·i + progress)| mapped into 0.35..1.0
                    // of the canvas height, so the bars differ by phase; i = 0 with progress 0
                    // gives 0.35. When not flagged, every bar is a quarter of the height.
                    float heightFraction = this.flag ? Math.abs((float) Math.sin(i * 1.9f + this.progress)) * 0.65f + 0.35f : 0.25f;
                    long color = Color2.FOREGROUND;
                    // Bars are bottom-aligned: each top sits at (1 − fraction) of the height, so
                    // the bar reaches exactly to the bottom edge.
                    long cor = androidx.compose.ui.geometry.OffsetKt.Offset(2 * i * barWidth, (1 - heightFraction) * Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope4)));
                    long cs = SizeKt.Size(barWidth, Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope4)) * heightFraction);
                    DrawScope.drawRoundRect(drawScope4, color, cor, cs, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(barWidth / 2, barWidth / 2), null, 240);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
