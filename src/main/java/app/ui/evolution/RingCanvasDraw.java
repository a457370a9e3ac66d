/*
 * Function object for one of two Compose callbacks, chosen by which constructor built it. The
 * (boolean, float, float) constructor sets mode 0, which draws a circular progress ring with a
 * knob on a Canvas draw scope; the (float, boolean, float) constructor sets mode 1, which sets
 * shadow, vertical offset and scale on a graphics layer scope. The fields change meaning per mode:
 * in mode 0 amount is the knob angle in degrees and fraction the sweep share, while in mode 1
 * amount drives elevation and offset and fraction drives scale. Any throwable leaves invoke
 * unchanged.
 */
package app.ui.evolution;

import java.util.List;

import androidx.compose.ui.graphics.drawscope.DrawContext;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import kotlin.jvm.functions.Function1;
import app.geometry.Offset;
import app.geometry.Size2;
import kotlin.Unit;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.text.Oscillator;
import app.theme.ThemeColors;
import A.f_2;
import compose.canvas.Brush;
import compose.canvas.Color2;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.geometry.OffsetKt;

public final class RingCanvasDraw implements Function1 {
    public final int mode;
    public final float amount;
    public final boolean dimmed;
    public final float fraction;

    public RingCanvasDraw(float amount, boolean dimmed, float fraction) {
        this.mode = 1;
        this.amount = amount;
        this.dimmed = dimmed;
        this.fraction = fraction;
    }

    public RingCanvasDraw(boolean dimmed, float amount, float fraction) {
        this.mode = 0;
        this.dimmed = dimmed;
        this.amount = amount;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            // Mode 0 draws the ring on a canvas, any other mode configures a graphics layer
            switch (mode) {
                case 0:
                    {
                        boolean dimmedValue = dimmed;
                        float angle = amount;
                        float sweepFraction = fraction;
                        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) o;
                        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                        long center = compat.compose.DrawScopeCalls.getCenter(drawScope);
                        // The ring fits the smaller side: a 200 by 160 area gives radius 80.
                        float radius = Size2.minDimension(compat.compose.DrawScopeCalls.getSize(drawScope)) / 2.0F;
                        float strokeWidth = compat.compose.DrawScopeCalls.toPx(drawScope, 11);
                        // Centring the stroke on arcRadius keeps its outer edge at radius; if 11
                        // converts to 11 px, radius 80 gives arcRadius 74.5, and trackRadius below
                        // becomes 69.
                        float arcRadius = radius - strokeWidth / 2.0F;
                        ThemeColors.INSTANCE.getClass();
                        Color2[] colors = new Color2[3];
                        long tertiaryColor = ThemeColors.getTertiaryColor();
                        colors[0] = new Color2(tertiaryColor);
                        long secondaryColor = ThemeColors.getSecondaryColor();
                        colors[1] = new Color2(secondaryColor);
                        long surfaceColor = ThemeColors.activeScheme.surface;
                        colors[2] = new Color2(surfaceColor);
                        List gradientColors = CollectionsKt.listOf(colors);
                        float centerX = Offset.x(center);
                        float centerY = Offset.y(center);
                        float lightDimAlpha = 0.35F;
                        // The radial gradient spans 1.2 times the radius, and its centre sits 0.35
                        // radius above the ring centre, running from tertiary through secondary to
                        // surface colour.
                        androidx.compose.ui.graphics.Brush ringBrush = Brush.radialGradient(1.2F * radius, 8, OffsetKt.Offset(centerX, centerY - radius * 0.35F), gradientColors);
                        float trackRadius = radius - strokeWidth;
                        // Fills the inner disc up to trackRadius, inside the stroke band.
                        DrawScope.drawCircleBrush(drawScope, ringBrush, trackRadius, center, null, 0, 120);
                        long highlightColor = ThemeColors.activeScheme.ink;
                        float deepDimAlpha = 0.1F;
                        // Faint full-circle track in ink at the arc radius, with alpha 0.1 when
                        // dimmed and 0.08 otherwise.
                        DrawScope.drawCircleColor(drawScope, Color2.withAlpha(highlightColor, dimmedValue ? 0.1F : 0.08F), arcRadius, center, compat.compose.Strokes.stroke(strokeWidth, 0.0F, 0, 0, null, 30), 0, 104);
                        DrawContext drawContext = drawScope.getDrawContext();
                        // The draw context size is kept alongside the canvas save. The failure
                        // paths put it back through restoreDrawState before rethrowing, and the
                        // normal path restores canvas and size after the arc.
                        long savedLayer = compat.compose.DrawScopeCalls.getSize(drawContext);
                        drawContext.getCanvas().save();
                        long sweepColor;
                        float sweepAngle;
                        long topLeft;
                        long arcSize;
                        Throwable failure;
                        try {
                            // Start the sweep at twelve o'clock
                            A.f_2.of(drawContext).rotate(center, -90.0F);
                            sweepColor = ThemeColors.activeScheme.ink;
                            // The sweep is never less than 6 degrees, so a tiny share stays
                            // visible: fraction 0.005 gives 1.8, which is raised to 6, while 0.25
                            // gives 90.
                            sweepAngle = UiUtilsKt.maxFloat(sweepFraction * 360.0F, 6.0F);
                            // The arc's bounding square has side 2 × arcRadius and is centred on
                            // the ring centre.
                            topLeft = OffsetKt.Offset(Offset.x(center) - arcRadius, Offset.y(center) - arcRadius);
                            float diameter = 2 * arcRadius;
                            arcSize = UiUtilsKt.packFloatsRaw(diameter, diameter);
                        } catch (Throwable error) {
                            failure = error;
                            Oscillator.restoreDrawState(drawContext, savedLayer);
                            throw failure;
                        }
                        try {
                            DrawScope.drawArc(drawScope, sweepColor, 0.0F, sweepAngle, false, topLeft, arcSize, compat.compose.Strokes.stroke(strokeWidth, 0.0F, 1, 0, null, 26), 832);
                        } catch (Throwable error) {
                            failure = error;
                            Oscillator.restoreDrawState(drawContext, savedLayer);
                            throw failure;
                        }
                        drawContext.getCanvas().restore();
                        compat.compose.DrawScopeCalls.setSize(drawContext, savedLayer);
                        float centerX2 = Offset.x(center);
                        // The knob is placed after the rotation is undone, so its angle is not
                        // shifted by -90 degrees: angle 0 puts knobX at centre x plus arcRadius.
                        double radians = angle * 3.1415927F / 180.0F;
                        float knobX = arcRadius * (float) Math.cos(radians) + centerX2;
                        float centerY2 = Offset.y(center);
                        long knobOffset = OverlayUtilsKt.packedSizeFromAffine(arcRadius, (float) Math.sin(radians), centerY2, knobX);
                        long trackColor = Color2.glow;
                        float lowAlpha = !dimmedValue ? 0.5F : lightDimAlpha;
                        Color2[] arcColors = new Color2[2];
                        long arcColor = Color2.withAlpha(trackColor, lowAlpha);
                        arcColors[0] = new Color2(arcColor);
                        long contentColor = Color2.ContentColor;
                        arcColors[1] = new Color2(contentColor);
                        List arcGradientColors = CollectionsKt.listOf(arcColors);
                        // The knob glow has a radius of 1.6 stroke widths and runs from the glow
                        // colour at alpha 0.5, or 0.35 when dimmed, out to ContentColor.
                        float knobRadius = strokeWidth * 1.6F;
                        DrawScope.drawCircleBrush(drawScope, Brush.radialGradient(knobRadius, 8, knobOffset, arcGradientColors), knobRadius, knobOffset, null, 0, 120);
                        float ringAlpha = !dimmedValue ? 0.6F : deepDimAlpha;
                        Color2[] knobColors = new Color2[2];
                        long knobColor = Color2.withAlpha(trackColor, ringAlpha);
                        knobColors[0] = new Color2(knobColor);
                        knobColors[1] = new Color2(contentColor);
                        // The rim gradient runs vertically from the top of the ring (centre y
                        // minus radius) to the centre, starting at glow alpha 0.6, or 0.1 when
                        // dimmed.
                        androidx.compose.ui.graphics.Brush ringLinearBrush = Brush.verticalGradient(CollectionsKt.listOf(knobColors), Offset.y(center) - radius, Offset.y(center), 8);
                        float inset = 1;
                        // The rim stroke is 1 converted to pixels wide and sits that same distance
                        // inside trackRadius.
                        DrawScope.drawCircleBrush(drawScope, ringLinearBrush, trackRadius - compat.compose.DrawScopeCalls.toPx(drawScope, inset), center, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope, inset), 0.0F, 0, 0, null, 30), 0, 104);
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        GraphicsLayerScope scope = (GraphicsLayerScope) o;
                        Intrinsics.checkNotNullParameter(scope, "$this$graphicsLayer");
                        float progressValue = scope.getDensity();
                        float amountValue = this.amount;
                        // Elevation scales with screen density, while the downward shift is half
                        // the amount: amount 8 at density 2.5 gives elevation 20 and translationY
                        // 4.
                        scope.setShadowElevation(progressValue * amountValue);
                        scope.setTranslationY(amountValue * 0.5F);
                        boolean dimmedValue = this.dimmed;
                        float scaleValue = 1.0F;
                        // Scale grows by 0.12 for every 200 units that fraction falls below 1500:
                        // fraction 1300 gives 1.12, 1100 gives 1.24 and 0 gives 1.9; at 1500 or
                        // above, or when dimmed, it stays 1.
                        if (!dimmedValue) {
                            float fractionValue = this.fraction;
                            if (fractionValue < 1500.0F) {
                                scaleValue = 1.0F + (1500 - fractionValue) / 200.0F * 0.12F;
                            }
                        }
                        scope.setScaleX(scaleValue);
                        scope.setScaleY(scaleValue);
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable unchecked) {
            // rethrowUnchecked throws by itself, so this throw never completes; the keyword only
            // spares the method a return after it.
            throw rethrowUnchecked(unchecked);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // unchanged.
        throw (T) thrown;
    }
}
