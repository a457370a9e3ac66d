/*
 * Canvas draw block for three concentric rings, outermost first, each pairing a fraction with a
 * color. Every ring gets a faint black track all the way round. When its fraction is positive, a
 * colored arc is added from the top (-90 degrees), sweeping the fraction clamped to 0..1, times
 * 360, times the shared progress value.
 */
package app.ui.screens3;


import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;

import compose.canvas.Color2;
import geometry.Size2;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.OffsetKt;

public final class RingProgressDraw implements Function1 {
    public final long color1;
    public final long color2;
    public final long color3;
    /**
     * Read during drawing, so a change to this state redraws the canvas. It scales every ring's
     * sweep alike.
     */
    public final State progress;
    /**
     * The three strokeWidth fields are used as fill fractions, not as line widths. Line width
     * comes from the fixed 9 below.
     */
    public final float strokeWidth1;
    public final float strokeWidth2;
    public final float strokeWidth3;

    public RingProgressDraw(float f, long j, float f2, long j2, float f3, long j3, State state) {
        this.strokeWidth1 = f;
        this.color1 = j;
        this.strokeWidth2 = f2;
        this.color2 = j2;
        this.strokeWidth3 = f3;
        this.color3 = j3;
        this.progress = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // Every ring is 9 thick and rings are 4 apart, both converted to pixels.
        float px = compat.compose.DrawScopeCalls.toPx(drawScope, 9);
        float px2 = compat.compose.DrawScopeCalls.toPx(drawScope, 4);
        Pair[] pairArr = new Pair[3];
        pairArr[0] = new Pair(Float.valueOf(this.strokeWidth1), new Color2(this.color1));
        pairArr[1] = new Pair(Float.valueOf(this.strokeWidth2), new Color2(this.color2));
        pairArr[2] = new Pair(Float.valueOf(this.strokeWidth3), new Color2(this.color3));
        List asList = CollectionsKt.listOf(pairArr);
        int i = 0;
        for (Object obj2 : asList) {
            int i2 = i + 1;
            // With three entries the index never goes negative, so only this drawing branch runs.
            if (i >= 0) {
                Pair pair = (Pair) obj2;
                float floatValue = ((Number) pair.getFirst()).floatValue();
                long j = ((Color2) pair.getSecond()).value;
                float f = 2;
                // Inset of ring i is half a stroke plus one stroke and gap per earlier ring. With
                // px 9 and px2 4, that gives 4.5, 17.5 and 30.5 for rings 0, 1 and 2.
                float f2 = (px / f) + ((px2 + px) * i);
                float minDimension = Size2.minDimension(compat.compose.DrawScopeCalls.getSize(drawScope));
                float f3 = f * f2;
                // The arc bounds start at (inset, inset) and come from packOffset with twice the
                // inset and minDimension minus that. Deeper rings therefore get smaller boxes on
                // the same canvas.
                long packOffset = OverlayUtilsKt.packOffset(drawScope, f3, minDimension - f3);
                long offset = OffsetKt.Offset(f2, f2);
                // Ring track (dim background)
                drawing.DrawScope.drawArc$default(drawScope, Color2.copy$default(Color2.BLACK, 0.1f), -90.0f, 360.0f, false, offset, packOffset, compat.compose.Strokes.stroke(px, 0.0f, 0, 0, null, 30), 832);
                // Ring filled portion (sweep driven by progress)
                if (floatValue > 0.0f) {
                    // Clamping caps a fraction above 1 at a full circle; for example, 1.4 gives
                    // 360 degrees. With progress at 0.5, a fraction of 0.5 sweeps 180 × 0.5 = 90
                    // degrees.
                    float coerceInFloat = UiUtilsKt.coerceInFloat(floatValue, 0.0f, 1.0f) * 360.0f;
                    drawing.DrawScope.drawArc$default(drawScope, j, -90.0f, ((Number) this.progress.getValue()).floatValue() * coerceInFloat, false, offset, packOffset, compat.compose.Strokes.stroke(px, 0.0f, 1, 0, null, 26), 832);
                }
                i = i2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
