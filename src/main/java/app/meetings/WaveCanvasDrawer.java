/*
 * Canvas draw callback that paints five bars, each a column of nine rounded cells lit from the
 * bottom. Each bar gets a target level from the amplitude and a fixed weight. The target is zero
 * when disabled, a plain scaled value when steady, and a time-based wave otherwise. The levels
 * array is updated in place and kept between frames, so bars ease toward their targets across
 * draws.
 */
package app.meetings;

import androidx.compose.runtime.MutableIntState;

import app.chart.ColorPalette;
import app.math.UiUtilsKt;
import app.text.Oscillator;
import compose.canvas.Color2;
import drawing.DrawScope;
import geometry.Size2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import motion.Easing;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.CornerRadiusKt;

public final class WaveCanvasDrawer implements Function1 {
    public final float amplitude;
    public final boolean enabled;
    public final boolean steady;
    /**
     * Holds one entry per bar, so it needs at least five elements. It is changed on every draw.
     */
    public final float[] levels;
    public final MutableIntState frameState;

    public WaveCanvasDrawer(float f, boolean z, boolean z2, float[] fArr, MutableIntState mutableIntState) {
        this.amplitude = f;
        this.enabled = z;
        this.steady = z2;
        this.levels = fArr;
        this.frameState = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // A value of 0 counts as the first frame, and the bars then jump straight to their
        // targets.
        int intValue = this.frameState.getIntValue();
        double nanoTime = System.nanoTime() / 1000000000.0d;
        // Amplitude times 7, clamped to 0..1: 0.1 gives 0.7, and 0.2 gives 1.4, which clamps to 1.
        float coerceInFloat = UiUtilsKt.coerceInFloat(this.amplitude * 7.0f, 0.0f, 1.0f);
        float gap = compat.compose.DrawScopeCalls.toPx(drawScope, 2);
        // Five bars share the width after four gaps: with width 100 and gap 4, each bar is (100 -
        // 16) / 5 = 16.8.
        float barWidth = (Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope)) - (gap * 4.0f)) / 5.0f;
        float totalGaps = (9.0f - 1.0f) * gap;
        // Nine cells share the height after eight gaps: with height 90 and gap 4, each cell is (90
        // - 32) / 9, about 6.44.
        float cellHeight = (Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)) - totalGaps) / ((float) 9);
        float[] weights = new float[]{0.72f, 0.95f, 1.0f, 0.86f, 0.6f};
        int i = 0;
        while (i < 5) {
            boolean z = this.enabled;
            // In wave mode the sine has a per-bar offset of i times 1.3 plus a phase from the bar
            // index and the current time in seconds. Oscillator.mapWave maps it using the bounds
            // 0.32 and 0.68 and the bar's weighted level.
            float target = !z ? 0.0f : this.steady ? weights[i] * coerceInFloat : Oscillator.mapWave((float) Math.sin((((double) i) * 1.3d) + Easing.phase((double) i, 1.7d, 5.5d, nanoTime)), 0.32f, 0.68f, weights[i] * coerceInFloat);
            float[] fArr = this.levels;
            // Smooths towards the target unless steady or on the first frame.
            fArr[i] = ((target - fArr[i]) * (!this.steady && intValue != 0 ? 0.3f : 1.0f)) + fArr[i];
            // Rounds to the nearest cell count: a level of 0.35 gives 3.15 + 0.5, truncated to 3
            // lit cells.
            int litCount = (int) ((fArr[i] * ((float) 9)) + 0.5f);
            int i3 = 0;
            while (i3 < 9) {
                // Lit cells use tone3 at index 8, tone2 at 6 and 7, and the base colour below;
                // unlit cells use the base colour at alpha 0.13.
                long color = i3 < litCount ? i3 >= 8 ? ColorPalette.tone3 : i3 >= 6 ? ColorPalette.tone2 : Color2.BASE : Color2.withAlpha(Color2.BASE, 0.13f);
                // Cells stack upward from the bottom edge: cell k has its top at height minus (k +
                // 1) cell heights minus k gaps, and bar i starts at i times (barWidth + gap).
                long topLeft = OffsetKt.Offset(((barWidth + gap) * ((float) i)) + 0.0f, (Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)) - (cellHeight * ((float) (i3 + 1)))) - (gap * ((float) i3)));
                long cellSize = UiUtilsKt.packFloatsRaw(barWidth, cellHeight);
                float corner = compat.compose.DrawScopeCalls.toPx(drawScope, 1.5f);
                DrawScope.drawRoundRect(drawScope, color, topLeft, cellSize, CornerRadiusKt.CornerRadius(corner, corner), null, 240);
                i3++;
            }
            i++;
        }
        return Unit.INSTANCE;
    }
}
