/*
 * Draw callback for a Compose Canvas: it receives a DrawScope and paints either a progress ring or
 * a serving icon, depending on which constructor built it. All sizes and positions scale with the
 * canvas's smaller side, so the icon keeps its proportions at any size. The two State fields are
 * read on every invocation, so each draw uses their current values. For kind 1, progressState acts
 * as a time value that feeds sine terms for bobbing, sloshing and the optional steam drawn when
 * active is true.
 */
package app.island;


import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;

import app.anim.Lerp;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import app.core.CodedException;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.text.Oscillator;
import app.theme.ThemeColors;
import app.ui.components3.ServingType;
import com.google.mediapipe.tasks.components.containers.a_2;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.Path;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import geometry.Size2;
import A.f_2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.OffsetKt;

/**
 * Canvas drawing: kind 0 draws a progress ring, kind 1 draws a serving icon,
 * optionally with animated steam above it.
 */
public final class CanvasDrawer implements Function1 {

    public final int kind;
    public final Object state;
    public final long color;
    public final boolean active;
    public final State progressState;

    /**
     * For the ring, state is a float State t in 0..1 that sets the sweep and the colour blend, and
     * progressState sets the start angle.
     */
    public CanvasDrawer(boolean z, long j, State state, State state2) {
        this.kind = 0;
        this.active = z;
        this.color = j;
        this.state = state;
        this.progressState = state2;
    }

    /**
     * For the icon, state is the ServingType that selects the shape, and the float state is the
     * time value read by the animated shapes and the steam.
     */
    public CanvasDrawer(ServingType servingType, long j, boolean z, MutableFloatState mutableFloatState) {
        this.kind = 1;
        this.state = servingType;
        this.color = j;
        this.active = z;
        this.progressState = mutableFloatState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = 0;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // The stroke width comes from 1.7 via toPx. The top-left is inset by half of it so
                // the stroke is not clipped at the edge; a 4 px stroke gives an offset of (2, 2).
                float fJ0 = compat.compose.DrawScopeCalls.toPx(drawScope, 1.7f);
                float f = fJ0 / 2;
                long jM = OffsetKt.Offset(f, f);
                long jPackOffset = OverlayUtilsKt.packOffset(drawScope, fJ0, a_2.c(drawScope, fJ0));
                IslandColors.INSTANCE.getClass();
                long j = this.active ? IslandColors.Pink : IslandColors.Blue;
                long j2 = this.color;
                // The full 360° track is drawn first at 20% alpha, so the progress arc is painted
                // over it.
                DrawScope.drawArc(drawScope, Color2.withAlpha(j2, 0.2f), 0.0f, 360.0f, false, jM, jPackOffset, compat.compose.Strokes.stroke(fJ0, 0.0f, 0, 0, null, 30), 832);
                State state = (State) this.state;
                // The arc colour is blended from the captured colour toward pink or blue by t.
                long sweepColor = ColorFactory.lerp(j2, ((Number) state.getValue()).floatValue(), j);
                float fFloatValue = ((Number) this.progressState.getValue()).floatValue();
                // Sweep = 90 + 270t, so t = 0 draws a quarter arc and t = 1 a full circle. Start =
                // (1 − t)·p − 90, so at t = 1 it is fixed at −90; for example t = 0.5, p = 100
                // gives start 10 and sweep 225.
                DrawScope.drawArc(drawScope, sweepColor, (1.0f - ((Number) state.getValue()).floatValue()) * fFloatValue - 90.0f,
                        90.0f + ((Number) state.getValue()).floatValue() * 270.0f, false, jM, jPackOffset,
                        compat.compose.Strokes.stroke(fJ0, 0.0f, 1, 0, null, 26), 832);
                return unit;
            default:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                // fD is the smaller canvas side, and every coordinate below is a fraction of it;
                // with fD = 100, 0.55f means 55 px.
                float fD = Size2.minDimension(compat.compose.DrawScopeCalls.getSize(drawScope2));
                // The outline stroke is 4.5% of fD and is shared by all shapes that pass
                // drawStyle.
                DrawStyle drawStyle = compat.compose.Strokes.stroke(fD * 0.045f, 0.0f, 1, 1, null, 18);
                ServingType servingType = (ServingType) this.state;
                servingType.getClass();
                int iOrdinal = servingType.ordinal();
                float f2 = fD / 2;
                long j3 = this.color;
                State state2 = this.progressState;
                // Ordinal 0 draws a bowl. A flat rim runs at 0.55 with two cubic curves meeting at
                // (0.5, 0.82), a filled half-dome sits above the rim, and a shadow line runs at
                // 0.86. The bowl is filled with the theme fill colour before its outline, so the
                // dome behind it is covered below the rim.
                if (iOrdinal == 0) {
                    Path pathJ = ColorFactory.newPath();
                    float f3 = fD * 0.2f;
                    float f4 = fD * 0.55f;
                    pathJ.moveTo(f3, f4);
                    pathJ.lineTo(fD * 0.8f, f4);
                    float f5 = fD * 0.78f;
                    float f6 = fD * 0.6f;
                    float f7 = fD * 0.82f;
                    pathJ.cubicTo(f5, f5, f6, f7, f2, f7);
                    float f8 = fD * 0.4f;
                    pathJ.cubicTo(f8, f7, fD * 0.22f, f5, f3, f4);
                    pathJ.close();
                    long jC = Color2.withAlpha(j3, 0.85f);
                    float f9 = fD * 0.26f;
                    DrawScope.drawArc(drawScope2, jC, 180.0f, 180.0f, true, OffsetKt.Offset(f9, fD * 0.42f), UiUtilsKt.packFloatsRaw(fD * 0.48f, f9), null, 960);
                    ThemeColors.INSTANCE.getClass();
                    DrawScope.drawPath(drawScope2, pathJ, ThemeColors.fillColor(), 0.0f, null, 60);
                    DrawScope.drawPath(drawScope2, pathJ, j3, 0.0f, drawStyle, 52);
                    long jC2 = Color2.withAlpha(j3, 0.5f);
                    float f10 = fD * 0.86f;
                    DrawScope.drawLine(drawScope2, jC2, OffsetKt.Offset(f8, f10), OffsetKt.Offset(f6, f10), fD * 0.04f, 1, null, 0, 480);
                } else if (iOrdinal == 1) {
                    Path pathJ2 = ColorFactory.newPath();
                    float f3 = fD * 0.48f;
                    pathJ2.moveTo(fD * 0.28f, f3);
                    pathJ2.lineTo(0.66f * fD, f3);
                    float f4 = fD * 0.8f;
                    pathJ2.lineTo(fD * 0.62f, f4);
                    pathJ2.lineTo(fD * 0.32f, f4);
                    pathJ2.close();
                    DrawScope.drawPath(drawScope2, pathJ2, j3, 0.0f, drawStyle, 52);
                    long jM2 = OffsetKt.Offset(fD * 0.6f, 0.53f * fD);
                    float f5 = fD * 0.16f;
                    DrawScope.drawArc(drawScope2, j3, -70.0f, 140.0f, false, jM2, UiUtilsKt.packFloatsRaw(f5, f5), drawStyle, 832);
                    long jC3 = Color2.withAlpha(j3, 0.5f);
                    float f6 = fD * 0.85f;
                    DrawScope.drawLine(drawScope2, jC3, OffsetKt.Offset(0.24f * fD, f6), OffsetKt.Offset(0.7f * fD, f6), fD * 0.04f, 1, null, 0, 480);
                } else if (iOrdinal == 2) {
                    float f4 = fD * 0.16f;
                    DrawScope.drawOval(drawScope2, j3, OffsetKt.Offset(f4, 0.52f * fD), UiUtilsKt.packFloatsRaw(0.68f * fD, fD * 0.26f), drawStyle, 104);
                    DrawScope.drawOval(drawScope2, Color2.withAlpha(j3, 0.85f), OffsetKt.Offset(fD * 0.32f, fD * 0.5f), UiUtilsKt.packFloatsRaw(fD * 0.36f, f4), null, 120);
                } else if (iOrdinal == 3) {
                    // The bob offset is sin(2.2·time)·0.02·fD, so at fD = 100 the shape moves by
                    // at most 2 px either way.
                    float f5 = (float) Math.sin(((Number) state2.getValue()).floatValue() * 2.2f) * fD * 0.02f;
                    DrawScope.drawCircle(drawScope2, j3, fD * 0.2f, OverlayUtilsKt.packSizeFromDensity(fD, 0.58f, f5, f2), drawStyle, 0, 104);
                    long jPackSizeFromDensity = OverlayUtilsKt.packSizeFromDensity(fD, 0.38f, f5, f2);
                    long jPackSizeFromDensity2 = OverlayUtilsKt.packSizeFromDensity(fD, 0.28f, f5, fD * 0.03f + f2);
                    float f6 = 0.04f * fD;
                    DrawScope.drawLine(drawScope2, j3, jPackSizeFromDensity, jPackSizeFromDensity2, f6, 1, null, 0, 480);
                    DrawScope.drawOval(drawScope2, Color2.withAlpha(j3, 0.8f), OverlayUtilsKt.packSizeFromDensity(fD, 0.26f, f5, f2 + f6), UiUtilsKt.packFloatsRaw(fD * 0.14f, 0.07f * fD), null, 120);
                } else if (iOrdinal == 4) {
                    DrawScope.drawArc(drawScope2, j3, 0.0f, 180.0f, false, OffsetKt.Offset(fD * 0.2f, fD * 0.42f), UiUtilsKt.packFloatsRaw(fD * 0.6f, fD * 0.38f), drawStyle, 832);
                    while (i < 3) {
                        float f3 = ((Number) state2.getValue()).floatValue() * 1.8f;
                        float f4 = i;
                        float f5 = (float) Math.sin(f3 + f4) * 4.0f;
                        long jC4 = Color2.withAlpha(j3, 0.75f);
                        float f6 = f4 * 0.14f;
                        DrawScope.drawOval(drawScope2, jC4, OffsetKt.Offset((f6 + 0.28f) * fD, fD * 0.44f), UiUtilsKt.packFloatsRaw(fD * 0.16f, fD * 0.12f), null, 120);
                        long jC5 = Color2.withAlpha(j3, 0.6f);
                        float f7 = (f6 + 0.36f) * fD;
                        DrawScope.drawLine(drawScope2, jC5, OffsetKt.Offset(f7, 0.46f * fD), OffsetKt.Offset(f7 + f5, fD * 0.36f), fD * 0.03f, 1, null, 0, 480);
                        i++;
                    }
                } else {
                    // Only ordinals 0 to 5 are drawn; any other value throws CodedException with
                    // code 12.
                    if (iOrdinal != 5) {
                        throw new CodedException(false);
                    }
                    // Ordinal 5 draws a glass as a trapezoid from y 0.3 to 0.82 that narrows
                    // toward the bottom; it serves both as the clip and as the outline.
                    Path pathJ3 = ColorFactory.newPath();
                    float f3 = 0.3f * fD;
                    pathJ3.moveTo(fD * 0.33f, f3);
                    pathJ3.lineTo(0.67f * fD, f3);
                    float f4 = fD * 0.82f;
                    pathJ3.lineTo(fD * 0.62f, f4);
                    pathJ3.lineTo(fD * 0.38f, f4);
                    pathJ3.close();
                    DrawContext drawContext = drawScope2.getDrawContext();
                    long jR = compat.compose.DrawScopeCalls.getSize(drawContext);
                    // The canvas is saved before clipping, and the finally block restores it even
                    // if drawing throws, so the clip does not spill onto the outline or the steam.
                    drawContext.getCanvas().save();
                    try {
                        // Fill level clipped to the glass outline
                        A.f_2.of(drawContext).clipPath(pathJ3, 1);
                        // The liquid's top edge moves with sin(2.5·time) around roughly 0.45·fD.
                        // The fD×fD rectangle below it shows only inside the clipped glass.
                        float fB = Lerp.scaleAndAdd((float) Math.sin(((Number) state2.getValue()).floatValue() * 2.5f), fD, 0.015f, fD * 0.45f);
                        DrawScope.drawRect(drawScope2, Color2.withAlpha(j3, 0.55f), OffsetKt.Offset(0.0f, fB), UiUtilsKt.packFloatsRaw(fD, fD), 0.0f, null, 120);
                    } finally {
                        Oscillator.restoreCanvas(drawContext, jR);
                    }
                    // The outline is drawn after the restore, so the stroke is not clipped by the
                    // glass path.
                    DrawScope.drawPath(drawScope2, pathJ3, j3, 0.0f, drawStyle, 52);
                    long jM3 = OffsetKt.Offset(fD * 0.55f, 0.18f * fD);
                    float f5 = fD * 0.5f;
                    DrawScope.drawLine(drawScope2, j3, jM3, OffsetKt.Offset(f5, f5), fD * 0.035f, 1, null, 0, 480);
                }
                // Steam is drawn only when active is true, and it goes over whichever icon was
                // drawn.
                if (this.active) {
                    // Three wavy steam lines rising and fading over time
                    float fFloatValue3 = ((Number) state2.getValue()).floatValue();
                    // Steam starts slightly higher for CUP (0.42) than for the other types (0.44).
                    float f7 = servingType == ServingType.CUP ? fD * 0.42f : fD * 0.44f;
                    for (int i4 = 0; i4 < 3; i4++) {
                        float f8 = i4;
                        float fY = Oscillator.stepPosition(f8, 0.12f, 0.38f, fD);
                        // The phase is (0.33i + 0.55·time) mod 1, so the three lines are staggered
                        // by a third; for example time = 1, i = 2 gives 1.21, which wraps to 0.21.
                        // A higher phase lifts the line by up to 0.08·fD and lowers its alpha by
                        // (1 − phase)·0.45, so each line fades as it rises and then starts again.
                        float f9 = ((f8 * 0.33f) + (fFloatValue3 * 0.55f)) % 1.0f;
                        Path pathJ4 = ColorFactory.newPath();
                        float f10 = fD * 0.26f;
                        int i5 = 1;
                        // The step is 0.08, so about 13 points are sampled, each 0.26·fD·f11
                        // higher than the base. Horizontal wobble comes from a sine of time,
                        // position and line index. The i5 flag makes the first point a moveTo and
                        // every later point a lineTo.
                        for (float f11 = 0.0f; f11 <= 1.0f; f11 += 0.08f) {
                            float f12 = (f7 - ((f9 * fD) * 0.08f)) - (f11 * f10);
                            float fB2 = Lerp.scaleAndAdd((float) Math.sin((3.0f * fFloatValue3) + (5.0f * f11) + f8), fD, 0.035f, fY);
                            if (i5 != 0) {
                                pathJ4.moveTo(fB2, f12);
                                i5 = 0;
                            } else {
                                pathJ4.lineTo(fB2, f12);
                            }
                        }
                        DrawScope.drawPath(drawScope2, pathJ4, Color2.withAlpha(j3, (1.0f - f9) * 0.45f), 0.0f, compat.compose.Strokes.stroke(fD * 0.03f, 0.0f, 1, 0, null, 26), 52);
                    }
                }
                return unit;
        }
    }

}
