/*
 * Draws an animated, ordered-dithered grid of small squares on a Compose canvas. Each cell mixes a
 * drifting sine-cosine pattern with a diagonal band that sweeps with time, and the result is
 * compared with one entry of a 4×4 threshold matrix. A cell is drawn only where its value exceeds
 * that entry, in the pattern color at an alpha that rises with the value. The two styles compute
 * the same pattern and differ only in alpha.
 */
package app.code.ui;

import androidx.compose.runtime.MutableLongState;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import compose.canvas.Color2;
import geometry.Size2;
import drawing.DrawScope;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WavePatternDraw implements Function1 {
	public final List thresholds;
    /** Pattern color. */
    public final long color;
    /** Animation time. */
    public final MutableLongState elapsedTime;
	public final int style;
	
    /**
     * thresholds must hold at least 16 numbers, read as a 4×4 matrix row by row.
     */
    public WavePatternDraw(List thresholds, long color, MutableLongState elapsedTime, int style) {
        this.style = style;
        this.thresholds = thresholds;
        this.color = color;
        this.elapsedTime = elapsedTime;
    }
	
    @Override
    public final Object invoke(Object receiver) {
	  	// Any style other than 0 takes the default branch.
	  	switch (this.style) {
	  		case 0:{
			    androidx.compose.ui.graphics.drawscope.DrawScope settings = (androidx.compose.ui.graphics.drawscope.DrawScope)receiver;
			    Intrinsics.checkNotNullParameter(settings, "$this$Canvas");
			    float cell = compat.compose.DrawScopes.j0(settings, 5);
			    int cols = (int) OverlayUtilsKt.divideByDensity(settings, cell) + 1;
			    // rows adds one so that a partial row at the bottom is still drawn; cols likewise
			    // adds one.
			    int rows = (int)(Size2.getHeight(compat.compose.DrawScopes.f(settings)) / cell) + 1;
			    // Dividing the clock by 1e9 turns a nanosecond count into seconds.
			    float time = (float)this.elapsedTime.getLongValue() / 1.0E9F;
			    for (int y = 0; y < rows; ++y) {
			        for (int x = 0; x < cols; ++x) {
			            float cx = (float)x / (float)cols;
			            float cy = (float)y / (float)rows;
			            // orb stays between 0.25 and 0.75, because the sine-cosine product lies in
			            // [−1, 1] and is scaled by 0.25 around 0.5.
			            float orb = (float)Math.sin((double)(7.0f * cx + 1.3f * time)) * 0.25f * (float)Math.cos((double)(5.0f * cy - 0.9f * time)) + 0.5f;
			            // (0.35 × time) % 2.2 shifts a diagonal band that restarts about every 6.3
			            // seconds; streak is zero along the band's center.
			            float streak = (cx + 0.6f * cy - 0.35f * time % 2.2f + 0.4f) * 3.2f;
			            // trail peaks at 0.55 on the band center and falls off as a Gaussian, to
			            // about 0.20 at streak ±1.
			            float trail = (float)Math.exp((double)(-(streak * streak))) * 0.55f;
			            // Before clamping, value lies between 0.1125 and 0.8875, so the clamp to
			            // [0, 1] never cuts it.
			            float value = UiUtilsKt.coerceInFloat(0.45f * orb + trail, 0.0f, 1.0f);
			            // Ordered dithering against a 4x4 threshold matrix.
			            float threshold = ((Number)this.thresholds.get((y & 3) * 4 + (x & 3))).floatValue();
			            // Cell x 5, y 6 uses entry (6 & 3) × 4 + (5 & 3) = 9, and a value equal to
			            // its threshold is not drawn.
			            if (!(value > threshold)) continue;
			            // A value of 0.5 draws at alpha 0.1 + 0.16 = 0.26.
			            long alpha = Color2.withAlpha(this.color, 0.1f + value * 0.32f);
			            long offset = androidx.compose.ui.geometry.OffsetKt.Offset((float)x * cell, (float)y * cell);
			            // Each square is one unit smaller than the cell in both directions, which
			            // leaves a one-unit gap between neighbours.
			            long size = UiUtilsKt.packFloatsRaw(cell - 1.0f, cell - 1.0f);
			            DrawScope.O(settings, alpha, offset, size, 0.0f, null, 120);
			        }
			    }
			    return Unit.INSTANCE;
	  		} default: {
	  			androidx.compose.ui.graphics.drawscope.DrawScope settings = (androidx.compose.ui.graphics.drawscope.DrawScope)receiver;
			    Intrinsics.checkNotNullParameter(settings, "$this$Canvas");
			    float cell = compat.compose.DrawScopes.j0(settings, 5);
			    int cols = (int) OverlayUtilsKt.divideByDensity(settings, cell) + 1;
			    int rows = (int)(Size2.getHeight(compat.compose.DrawScopes.f(settings)) / cell) + 1;
			    float time = (float)this.elapsedTime.getLongValue() / 1.0E9F;
			    for (int y = 0; y < rows; ++y) {
			        for (int x = 0; x < cols; ++x) {
			            float cx = (float)x / (float)cols;
			            float cy = (float)y / (float)rows;
			            float orb = (float)Math.sin((double)(7.0f * cx + 1.3f * time)) * 0.25f * (float)Math.cos((double)(5.0f * cy - 0.9f * time)) + 0.5f;
			            float streak = (cx + 0.6f * cy - 0.35f * time % 2.2f + 0.4f) * 3.2f;
			            float trail = (float)Math.exp((double)(-(streak * streak))) * 0.55f;
			            float value = UiUtilsKt.coerceInFloat(0.45f * orb + trail, 0.0f, 1.0f);
			            float threshold = ((Number)this.thresholds.get((y & 3) * 4 + (x & 3))).floatValue();
			            if (!(value > threshold)) continue;
			            // Fainter alpha than style 0: a value of 0.5 gives 0.08 + 0.14 = 0.22.
			            long alpha = Color2.withAlpha(this.color, 0.08f + value * 0.28f);
			            long offset = androidx.compose.ui.geometry.OffsetKt.Offset((float)x * cell, (float)y * cell);
			            long size = UiUtilsKt.packFloatsRaw(cell - 1.0f, cell - 1.0f);
			            DrawScope.O(settings, alpha, offset, size, 0.0f, null, 120);
			        }
			    }
			    return Unit.INSTANCE;
	  		}
	  	}
    }
}
