/*
 * Draws a mark line across a composable as a drawWithContent block, and the line grows left to
 * right as progress advances. The line starts at x = -8 at 72% of the height. It ends at a point
 * whose x is the width scaled by the clamped reveal fraction, with a dot at its tip until the
 * reveal is complete.
 */
package app.animation;

import android.support.v4.media.session.b_2;

import kotlin.Unit;
import compose.canvas.Color2;
import drawing.DrawScope;
import kotlin.jvm.functions.Function1;
import geometry.Size2;
import global.tar.greatsage.data.Touched;
import node.NodeDrawScope;
import app.text.Oscillator;
import tween.Lerp;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.OffsetKt;
import kotlin.ranges.RangesKt;

public final class TouchedMarkDrawer implements Function1 {
    public final float progress;
    public final Touched touched;
    public final long touchedColor;
    public final float pulse;

    public TouchedMarkDrawer(float progress, Touched touched, long touchedColor, float pulse) {
        this.progress = progress;
        this.touched = touched;
        this.touchedColor = touchedColor;
        this.pulse = pulse;
    }

    @Override
    public final Object invoke(Object obj) {
        NodeDrawScope contentScope = (NodeDrawScope) obj;
        Intrinsics.checkNotNullParameter(contentScope, "$this$drawWithContent");
        // reveal is clamped to 0..1, so length never exceeds the width. At reveal 0.5 on a
        // 200-wide node the line reaches x = 100, and at 0 nothing is drawn.
        float reveal = RangesKt.coerceIn(b_2.U(this.progress, 0.28f, 0.5f), 0.0f, 1.0f);
        androidx.compose.ui.graphics.drawscope.DrawScope scope = contentScope.drawScope;
        float baseY = Size2.height(compat.compose.DrawScopeCalls.getSize(scope)) * 0.72f;
        float raisedY = Size2.height(compat.compose.DrawScopeCalls.getSize(scope)) * 0.3f;
        float length = Size2.width(compat.compose.DrawScopeCalls.getSize(scope)) * reveal;
        if (reveal > 0.0f) {
            // The line takes touchedColor only when the mark is "pardoned", otherwise
            // Color2.DEFAULT, with an alpha derived from pulse.
            long lineColor = Color2.withAlpha(Intrinsics.areEqual(this.touched.getMark(), "pardoned") ? this.touchedColor : Color2.DEFAULT, Lerp.fadeAlpha(this.pulse, 0.6f, 1.0f, 0.95f));
            long start = OffsetKt.Offset(-8.0f, baseY);
            float endY = Oscillator.lerpFloat(raisedY, baseY, reveal, baseY);
            DrawScope.drawLine$default(contentScope,
                    lineColor, start, OffsetKt.Offset(length, endY), contentScope.toPx(2.5f), 1, null, 0, 480);
            if (reveal < 1.0f) {
                DrawScope.drawCircle$default(contentScope,
                        Color2.DEFAULT,
                        contentScope.toPx(4),
                        OffsetKt.Offset(length, endY),
                        null, 0, 120);
            }
        }
        return Unit.INSTANCE;
    }
}
