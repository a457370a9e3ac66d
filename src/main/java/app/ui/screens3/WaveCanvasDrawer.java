/*
 * Draws a fill gauge on a canvas: a liquid body whose height follows the fill State, a back wave,
 * a gradient front wave, and a glow and rising bubbles clipped inside the front wave, then tick
 * marks along the right edge. The fill is read from State during each draw, so redraws track it;
 * swell goes to both wavePath calls, and amplitude offsets the bubble phase. Clipped drawing sits
 * between a canvas save and Oscillator.restoreState in a finally block, so the clip ends before
 * the ticks are drawn.
 */
package app.ui.screens3;


import androidx.compose.runtime.State;

import app.overlay.OverlayUtilsKt;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import kotlin.Unit;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import kotlin.jvm.functions.Function1;
import app.geometry.Size2;
import A.f_2;
import app.math.UiUtilsKt;
import app.text.Oscillator;
import compose.canvas.Brush;
import compose.canvas.Color2;
import androidx.compose.ui.graphics.Path;

import java.util.List;
import kotlin.collections.ArraysKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.ColorKt;

public final class WaveCanvasDrawer implements Function1 {
    public final float $amplitude;
    public final State $fill;
    public final float $swell;
    public final int $width;

    public WaveCanvasDrawer(float swell, int width, State fill, float amplitude) {
        this.$fill = fill;
        this.$swell = swell;
        this.$width = width;
        this.$amplitude = amplitude;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        float amplitude = this.$amplitude;
        androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        float canvasWidth = OverlayUtilsKt.checkedWidth(scope, "$this$Canvas");
        float minDimension = Size2.getMinDimension(compat.compose.DrawScopeCalls.getSize(scope));
        State fill = this.$fill;
        // Surface height measured from the top. A fill of 0 gives minDimension (the bottom), and a
        // fill of 1 gives 0.08 * minDimension, so the top 8 percent is never filled. For example,
        // minDimension 200 and fill 0.5 give (1 - 0.46) * 200 = 108.
        float level = (1.0f - ((Number) fill.getValue()).floatValue() * 0.92f) * minDimension;
        float fillValue = ((Number) fill.getValue()).floatValue();
        float edge;
        // edge is 5 dp in pixels only while fill lies between 0.01 and 0.995 inclusive; when
        // nearly empty or nearly full it is 0.
        if (0.01f <= fillValue && fillValue <= 0.995f) {
            edge = compat.compose.DrawScopeCalls.toPx(scope, 5);
        } else {
            edge = 0.0f;
        }
        // At a fill of 0.005 or less, no liquid, waves or bubbles are drawn; only the ticks below
        // appear.
        if (((Number) fill.getValue()).floatValue() > 0.005f) {
            float swell = this.$swell;
            // The back wave uses -1.3 * swell + 2, 0.8 of edge and a last argument of 9.0, with a
            // 45 percent alpha colour. It is drawn first, so the front wave paints over it.
            DrawScope.drawPathColor(scope, NutritionParts.wavePath(minDimension, level, canvasWidth, -swell * 1.3f + 2.0f, edge * 0.8f, 9.0f), Color2.withAlpha(ColorKt.Color(4282028008L), 0.45f), 0.0f, null, 60);
            Path wave = NutritionParts.wavePath(minDimension, level, canvasWidth, swell, edge, 6.5f);
            Color2[] waveColors = new Color2[3];
            waveColors[0] = new Color2(Color2.withAlpha(ColorKt.Color(4284004607L), 0.86f));
            waveColors[1] = new Color2(Color2.withAlpha(ColorKt.Color(4280049616L), 0.9f));
            waveColors[2] = new Color2(Color2.withAlpha(ColorKt.Color(4279385242L), 0.94f));
            // The front wave gradient spans from level down to minDimension through three colours
            // whose alpha rises: 0.86, 0.9, 0.94.
            DrawScope.drawPathBrush(scope, wave, Brush.linearGradient(ArraysKt.asList(waveColors), level, minDimension, 8), 0.0f, null, 60);
            DrawContext drawContext = scope.getDrawContext();
            // The size is captured before saving the canvas so the finally block can hand it back
            // to Oscillator.restoreState.
            long savedSize = compat.compose.DrawScopeCalls.getSize(drawContext);
            drawContext.getCanvas().save();
            try {
                // Clipping to the front wave path keeps the glow and bubbles inside the liquid.
                A.f_2.of(drawContext).clipPath(wave, 1);
                Color2[] glowColors = new Color2[2];
                glowColors[0] = new Color2(Color2.withAlpha(Color2.baseColor, 0.34f));
                glowColors[1] = new Color2(Color2.clearColor);
                List glowList = ArraysKt.asList(glowColors);
                float glowTop = level - edge;
                float glowHeight = 26;
                // The glow band starts edge pixels above the surface and is 26 dp plus edge tall;
                // its gradient fades from 34 percent base colour to clear between level - edge and
                // level + 26 dp.
                DrawScope.drawRectBrush(scope, Brush.linearGradient(glowList, glowTop, compat.compose.DrawScopeCalls.toPx(scope, glowHeight) + level, 8), OffsetKt.Offset(0.0f, glowTop), UiUtilsKt.packFloatsRaw(canvasWidth, compat.compose.DrawScopeCalls.toPx(scope, glowHeight) + edge), 0.0f, null, 0, 120);
                // Rising bubbles inside the clipped wave
                for (int i = 0; i < 14; i++) {
                    float index = i;
                    // Phases are spaced 0.173 apart and shifted by amplitude, then wrapped by % 1.
                    // For example, i = 2 with amplitude 0.5 gives 0.346 + 0.5 = 0.846; with a
                    // negative amplitude the remainder can be negative.
                    float phase = (0.173f * index + amplitude) % 1.0f;
                    // 0.618f * index % 1.0f evaluates as (0.618 * i) % 1, which picks a horizontal
                    // slot; for example, i = 2 gives 0.236 of the width. The sine term adds a
                    // wobble of up to 6 dp either way.
                    float bubbleX = (float) Math.sin(9.0f * phase + index) * compat.compose.DrawScopeCalls.toPx(scope, 6) + 0.618f * index % 1.0f * canvasWidth;
                    long baseColor = Color2.baseColor;
                    float one = 1;
                    // y runs from the bottom at phase 0 up to the surface at phase 1. The radius
                    // is 1.2, 2.1 or 3.0 dp according to i % 3, and each bubble is drawn as a 1 dp
                    // stroke.
                    DrawScope.drawCircleColor(scope, Color2.withAlpha(baseColor, Oscillator.pulseAlpha(one, phase, 0.3f, 0.18f)), compat.compose.DrawScopeCalls.toPx(scope, i % 3 * 0.9f + 1.2f), OffsetKt.Offset(bubbleX, minDimension - (minDimension - level) * phase), compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(scope, one), 0.0f, 0, 0, null, 30), 0, 104);
                }
            } finally {
                // Running in finally means the canvas state is handed back even if a draw call
                // throws, so the ticks are never clipped.
                Oscillator.restoreState(drawContext, savedSize);
            }
        }
        // width / 250 is integer division (2500 gives 10), and the result goes through
        // UiUtilsKt.coerceIn with the bounds 4 and 16.
        int markCount = UiUtilsKt.coerceIn(this.$width / 250, 4, 16);
        // mark runs from 1 through markCount inclusive, with the exit test at the end of each
        // pass.
        if (1 <= markCount) {
            int mark = 1;
            while (true) {
                // Uses the same mapping as level, so tick k sits where the surface would be at
                // fill k / markCount; the last tick lines up with full fill.
                float markY = (1.0f - (float) mark / markCount * 0.92f) * minDimension;
                // Even ticks are longer (16 dp against 9 dp) and more opaque (0.6 against 0.3
                // alpha).
                boolean major = mark % 2 == 0;
                DrawScope.drawLineColor(scope, Color2.withAlpha(Color2.baseColor, major ? 0.6f : 0.3f), OffsetKt.Offset(canvasWidth - compat.compose.DrawScopeCalls.toPx(scope, major ? 16 : 9), markY), OffsetKt.Offset(canvasWidth, markY), compat.compose.DrawScopeCalls.toPx(scope, (float) 1.2), 0, null, 0, 496);
                if (mark == markCount) {
                    break;
                }
                mark++;
            }
        }
        return Unit.INSTANCE;
    }
}
