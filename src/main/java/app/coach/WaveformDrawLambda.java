/*
 * Canvas draw body for a bar waveform. It splits the value from checkedDensityValue into barCount
 * equal slots and draws one rounded bar per slot, centred in the slot and vertically in the
 * canvas. Bar heights follow a sine that steps across the bars and shifts with the animated phase,
 * scaled by the clamped level, so the bars ripple while the transition runs. With barCount 0 the
 * loop never runs and nothing is drawn.
 */
package app.coach;



import drawing.DrawScope;

import kotlin.jvm.functions.Function1;

import app.geometry.Size2;

import graphics.Color;

import kotlin.Unit;

import app.math.UiUtilsKt;

import app.overlay.OverlayUtilsKt;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.CornerRadiusKt;

public final class WaveformDrawLambda implements Function1 {
    public final int barCount;
    public final float level;
    public final long color;
    public final InfiniteTransition.TransitionAnimationState phase;

    public WaveformDrawLambda(float level, int barCount, long color, InfiniteTransition.TransitionAnimationState phase) {
        this.barCount = barCount;
        this.level = level;
        this.color = color;
        this.phase = phase;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        int i = this.barCount;
        float f = OverlayUtilsKt.checkedDensityValue(drawScope, "$this$Canvas") / i;
        // Bar width is half a slot but never below 1.5. With a 10-unit slot the bar is 5 wide and
        // starts 2.5 into its slot.
        float maxFloat = UiUtilsKt.maxFloat(f * 0.5f, 1.5f);
        for (int i2 = 0; i2 < i; i2++) {
            // The phase is read inside the draw pass, so a new animated value redraws only the
            // canvas.
            float phase = ((Number) this.phase.getValue()).floatValue();
            // each bar follows a phase-shifted sine, scaled by the clamped level
            float abs = Math.abs((float) Math.sin((i2 * 0.6f) + phase)) * 0.75f;
            // The sine term keeps each bar between 0.25 and 1.0, and the clamped level adds a
            // factor from 0.35 to 1.0. Level 0 at a sine zero gives 0.35 × 0.25 = 0.0875, and
            // level 1 at a peak gives 1.0.
            float f2 = 0.25f + abs;
            float f3 = this.level;
            float coerceInFloat = UiUtilsKt.coerceInFloat(f3, 0.0f, 1.0f);
            float scaleWidth = OverlayUtilsKt.scaleWidth(drawScope, ((coerceInFloat * 0.65f) + 0.35f) * f2);
            // A corner radius of half the bar width rounds the ends fully, and the colour is drawn
            // at 0.55 alpha.
            DrawScope.drawRoundRect(drawScope, Color.copyAlpha(this.color, 0.55f), OffsetKt.Offset((f * i2) + ((f - maxFloat) / 2.0f), (Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope)) - scaleWidth) / 2.0f), UiUtilsKt.packFloatsRaw(maxFloat, scaleWidth), CornerRadiusKt.CornerRadius(maxFloat / 2.0f, maxFloat / 2.0f), null, 240);
        }
        return Unit.INSTANCE;
    }
}
