/*
 * Draws a circular progress ring on a Canvas. Progress is read from a State on each run, so the
 * drawing follows changes to that state. The stroke width is $t3 converted to pixels, and the arc
 * colour is $t1. Kind 0 uses a faint copy of the arc colour as the full track. Any other kind uses
 * the shared accentFaint colour as the track and skips the progress arc when progress is zero.
 */
package app.island;

import androidx.compose.runtime.State;

import app.overlay.OverlayUtilsKt;
import app.mast.RebuildColors;

import kotlin.Unit;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import kotlin.jvm.functions.Function1;
import compose.canvas.Color2;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressRingDrawer implements Function1 {
    public final int $kind;
    public final long $t1;
    public final State $t2;
    public final float $t3;

    public ProgressRingDrawer(float f10, long j7, State state, int i2) {
        this.$kind = i2;
        this.$t3 = f10;
        this.$t1 = j7;
        this.$t2 = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 0:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float fJ0 = compat.compose.DrawScopeCalls.toPx(drawScope, this.$t3);
                // The arc's top-left is inset by half the stroke width. For example, a 4 dp stroke
                // at density 2 is 8 px wide and is inset 4 px.
                float f10 = fJ0 / 2;
                long jM = androidx.compose.ui.geometry.OffsetKt.Offset(f10, f10);
                long jPackOffset = OverlayUtilsKt.packOffset(drawScope, fJ0, com.google.mediapipe.tasks.components.containers.a_2.c(drawScope, fJ0));
                long j7 = this.$t1;
                // Faint full ring, then the progress arc from the top
                DrawScope.drawArc(drawScope, Color2.withAlpha(j7, 0.22f), 0.0f, 360.0f, false, jM, jPackOffset, compat.compose.Strokes.stroke(fJ0, 0.0f, 0, 0, null, 30), 832);
                // The arc starts at -90 degrees, which is twelve o'clock, and sweeps clockwise by
                // progress times 360. A progress of 0.25 sweeps 90 degrees to three o'clock.
                DrawScope.drawArc(drawScope, j7, -90.0f, ((Number) this.$t2.getValue()).floatValue() * 360.0f, false, jM, jPackOffset, compat.compose.Strokes.stroke(fJ0, 0.0f, 1, 0, null, 26), 832);
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                float fJ02 = compat.compose.DrawScopeCalls.toPx(drawScope2, this.$t3);
                RebuildColors.INSTANCE.getClass();
                long jCollider1 = RebuildColors.accentFaint;
                float f11 = fJ02 / 2;
                DrawScope.drawArc(drawScope2, jCollider1, -90.0f, 360.0f, false, androidx.compose.ui.geometry.OffsetKt.Offset(f11, f11), OverlayUtilsKt.packOffset(drawScope2, fJ02, com.google.mediapipe.tasks.components.containers.a_2.c(drawScope2, fJ02)), compat.compose.Strokes.stroke(fJ02, 0.0f, 0, 0, null, 26), 832);
                State state = this.$t2;
                // Only positive progress adds an arc, so zero or negative progress leaves just the
                // track.
                if (((Number) state.getValue()).floatValue() > 0.0f) {
                    float fFloatValue = ((Number) state.getValue()).floatValue() * 360.0f;
                    long jM_2 = androidx.compose.ui.geometry.OffsetKt.Offset(f11, f11);
                    long jPackOffset_2 = OverlayUtilsKt.packOffset(drawScope2, fJ02, com.google.mediapipe.tasks.components.containers.a_2.c(drawScope2, fJ02));
                    DrawStyle drawStyle = compat.compose.Strokes.stroke(fJ02, 0.0f, 0, 0, null, 26);
                    DrawScope.drawArc(drawScope2, this.$t1, -90.0f, fFloatValue, false, jM_2, jPackOffset_2, drawStyle, 832);
                }
                return Unit.INSTANCE;
        }
    }
}
