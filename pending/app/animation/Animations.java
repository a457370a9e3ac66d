/*
 * Holds either a frame callback or a draw lambda, chosen by the integer index. Indexes 0, 1, 3 and
 * any other value turn a frame timestamp in nanoseconds into seconds elapsed since the start time
 * held in value, and write that into the shared progress state. Index 2 instead treats value as a
 * packed colour and draws a scrolling wave line that reads progress as its phase. The same
 * progress state can therefore be written by time-keeping instances and read by a drawing one.
 */
package app.animation;

import androidx.compose.runtime.MutableFloatState;

import app.anim.Pose;
import app.anim.StickAthleteKt;
import app.compose.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.OffsetKt;
import app.overlay.OverlayUtilsKt;
import compose.canvas.Brush;
import compose.canvas.Color;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.Path;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import app.geometry.Size2;
import kotlin.collections.CollectionsKt;

public final class Animations implements Function1 {
    public final int index;
    public final long value;
    public final MutableFloatState progress;

    public Animations(long j, MutableFloatState mutableFloatState, int i) {
        this.index = i;
        this.value = j;
        this.progress = mutableFloatState;
    }

    /**
     * Index is fixed at 3 here, so instances built this way always take the elapsed-time branch.
     */
    public Animations(MutableFloatState mutableFloatState, long j) {
        this.index = 3;
        this.progress = mutableFloatState;
        this.value = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // The long subtraction happens before the float division, which keeps precision
                // for large timestamps; with value 1000000000 and a frame at 2500000000, progress
                // becomes 1.5.
                float elapsed = ((Long) obj - this.value) / 1000000000.0f;
                PixelCanvas pixelCanvas = QuestCeremonyKt.catSprite;
                this.progress.setFloatValue(elapsed);
                return Unit.INSTANCE;
            case 1:
                float elapsed2 = ((Long) obj - this.value) / 1000000000.0f;
                Pose pose = StickAthleteKt.restPose;
                this.progress.setFloatValue(elapsed2);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float width = OverlayUtilsKt.requireWidth(drawScope, "$this$Canvas");
                float height = Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope));
                float baseline = height * 0.6f;
                float f = width * 0.42f;
                // The wave shifts by 32% of the width per unit of progress; progress 0.5 on a 400
                // px canvas shifts the sampled curve by 64 px.
                float floatValue = ((Number) this.progress.getValue()).floatValue() * width * 0.32f;
                Path path = ColorFactory.createPath();
                path.moveTo(0.0f, ComposeHelpers.curveY(f, baseline, height, floatValue));
                // The curve is sampled every 2 px up to and including width, so on an odd width
                // the last sample stops 1 px short of the edge.
                for (float f2 = 0.0f; f2 <= width; f2 += 2.0f) {
                    path.lineTo(f2, ComposeHelpers.curveY(f, baseline, height, f2 + floatValue));
                }
                // The stroke gradient runs left to right from fully transparent, through 55%
                // alpha, to the opaque colour, so the line fades in from the left edge.
                DrawScope.drawBrushPath(drawScope, path, Brush.horizontalGradient(CollectionsKt.listOf((Object[]) new androidx.compose.ui.graphics.Color[]{G0.v_2.a(Color.withAlpha(this.value, 0.0f)), G0.v_2.a(Color.withAlpha(this.value, 0.55f)), G0.v_2.a(this.value)}), 0.0f, 0.0f, 14), 0.0f, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope, 2), 0.0f, 1, 1, null, 18), 52);
                // Evaluating the curve at width plus the shift gives the y of the line's right
                // end, where both dots are centred, inset by toPx of 2 from the edge.
                float curveY = ComposeHelpers.curveY(f, baseline, height, floatValue + width);
                // The faint 25%-alpha halo of radius 7 is drawn before the solid radius-3 dot, so
                // the dot sits on top.
                DrawScope.drawColorCircle(drawScope, Color.withAlpha(this.value, 0.25f), compat.compose.DrawScopeCalls.toPx(drawScope, 7), OffsetKt.Offset(width - compat.compose.DrawScopeCalls.toPx(drawScope, 2), curveY), null, 0, 120);
                DrawScope.drawColorCircle(drawScope, this.value, compat.compose.DrawScopeCalls.toPx(drawScope, 3), OffsetKt.Offset(width - compat.compose.DrawScopeCalls.toPx(drawScope, 2), curveY), null, 0, 120);
                return Unit.INSTANCE;
            case 3:
                this.progress.setFloatValue(((Long) obj - this.value) / 1000000000.0f);
                return Unit.INSTANCE;
            default:
                this.progress.setFloatValue(((Long) obj - this.value) / 1000000000.0f);
                return Unit.INSTANCE;
        }
    }
}
