/*
 * Draws a horizontal track across the canvas's vertical middle. A sine-wave path runs from the
 * left edge to the played point, width × $accuWidth$delegate, stopping a small gap short of it. A
 * dim straight line covers the rest, and a dot marks the right end. When $thick is set, a rounded
 * bar is also drawn at the played point. fPx, converted from $amplitudeDp, sets the stroke width
 * of the wave and the line and the size of the dot. $midDp is what goes to waveY alongside each
 * sine value, and $phase shifts the wave sideways.
 */
package app.music;

import com.google.mediapipe.tasks.components.containers.AnimationUtil;
import app.util.Lerp;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.Path;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import geometry.Size2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.CornerRadiusKt;

public final class WaveDrawer implements Function1 {
    public final float $accuWidth$delegate;
    public final float $amplitudeDp;
    public final boolean $hasMid;
    public final float $midDp;
    public final float $phase;
    public final boolean $thick;

    public WaveDrawer(float amplitudeDp, boolean hasMid, float midDp, float accuWidth, boolean thick, float phase) {
        this.$amplitudeDp = amplitudeDp;
        this.$hasMid = hasMid;
        this.$midDp = midDp;
        this.$accuWidth$delegate = accuWidth;
        this.$thick = thick;
        this.$phase = phase;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        float fCheckedCanvasHeight = Lerp.checkedHeight(drawScope, "$this$Canvas");
        float f = fCheckedCanvasHeight / 2;
        float fPx = compat.compose.DrawScopeCalls.toPx(drawScope, this.$amplitudeDp);
        float fPx2 = this.$hasMid ? compat.compose.DrawScopeCalls.toPx(drawScope, this.$midDp) : 0.0f;
        // The wave repeats every 26 dp. At density 3 that is 78 px.
        float fPx3 = compat.compose.DrawScopeCalls.toPx(drawScope, 26);
        float fWidthOf = Size2.widthOf(compat.compose.DrawScopeCalls.getSize(drawScope)) * this.$accuWidth$delegate;
        // The gap kept on each side of the played point is 5 dp when thick and 3 dp otherwise.
        float fPx4 = compat.compose.DrawScopeCalls.toPx(drawScope, this.$thick ? 5 : 3);
        // The wave stops one gap before the played point and never goes below 0. With a width of 0
        // nothing is drawn before the line.
        float fMaxFloat = UiUtilsKt.maxFloat(fWidthOf - fPx4, 0.0f);
        if (fMaxFloat > 0.0f) {
            Path pathNewPath = ColorFactory.newPath();
            pathNewPath.moveTo(0.0f, f);
            float f2 = 0.0f;
            // Adds a point every 1.5 px, and the last step is clamped to the exact end. A 150 px
            // wave gets 100 segments.
            while (f2 < fMaxFloat) {
                f2 = UiUtilsKt.minFloat(f2 + 1.5f, fMaxFloat);
                // The sine angle is 2π·x / wavelength − $phase. The third waveY argument ramps
                // from 0 to 1 over the first 0.6 wavelength, which is 46.8 px at density 3, so the
                // wave starts flat at the left edge.
                pathNewPath.lineTo(f2, Lerp.waveY((float) Math.sin(((f2 / fPx3) * 2.0f * 3.1415927f) - this.$phase), fPx2, UiUtilsKt.minFloat(f2 / (0.6f * fPx3), 1.0f), f));
            }
            DrawScope.drawPath$default(drawScope, pathNewPath, Color2.White, 0.0f, compat.compose.Strokes.stroke(fPx, 0.0f, 1, 0, null, 26), 52);
        }
        // The remaining line starts one gap after the played point, leaving clear space on both
        // sides of it.
        float f3 = fWidthOf + fPx4;
        if (f3 < AnimationUtil.trackEnd(drawScope, fPx)) {
            DrawScope.drawLine$default(drawScope, Color2.copyAlpha(Color2.White, 0.26f), OffsetKt.Offset(f3, f), OverlayUtilsKt.packSizeFromDensity(drawScope, f), fPx, 1, null, 0, 480);
        }
        // The end dot has a radius of 0.32 × fPx and is centred half a stroke in from the right
        // edge, so a round cap at that edge lines up with it.
        DrawScope.drawCircle$default(drawScope, Color2.copyAlpha(Color2.White, 0.7f), fPx * 0.32f, OffsetKt.Offset(Size2.widthOf(compat.compose.DrawScopeCalls.getSize(drawScope)) - (fPx / 2), f), null, 0, 120);
        if (this.$thick) {
            float fPx5 = compat.compose.DrawScopeCalls.toPx(drawScope, 4);
            float fScaleWidth = OverlayUtilsKt.fractionOfHeight(drawScope, 0.92f);
            // A 4 dp wide bar, with height from fractionOfHeight(0.92), centred on the played
            // point and the midline. Its corner radius is half its width, so the ends are fully
            // round.
            DrawScope.drawRoundRect$default(drawScope, Color2.White, OffsetKt.Offset(fWidthOf - (fPx5 / 2), f - (fScaleWidth / 2)), UiUtilsKt.packFloatsRaw(fPx5, fScaleWidth), CornerRadiusKt.CornerRadius(fPx5 / 2, fPx5 / 2), null, 240);
        }
        return Unit.INSTANCE;
    }
}
