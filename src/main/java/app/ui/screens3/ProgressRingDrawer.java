/*
 * Three canvas draw lambdas for a progress animation, chosen by kind, each tinted with one colour
 * and reading progress from a State. Kind 0 draws a shrinking trail of dots along an arc that
 * fills and then fades. Kind 1 draws a thin ring that grows while fading out. Any other kind draws
 * a soft radial glow whose strength follows progress.
 */
package app.ui.screens3;

import androidx.compose.runtime.State;
import compose.canvas.Color2;
import app.overlay.OverlayUtilsKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import geometry.Offset;
import geometry.Size2;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.math.UiUtilsKt;

public final class ProgressRingDrawer implements Function1 {
    public final long color;
    public final State progressState;
    public final int kind;

    public ProgressRingDrawer(long j, State animatedFloat, int i) {
        this.kind = i;
        this.color = j;
        this.progressState = animatedFloat;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                DrawScope drawScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                State progress = this.progressState;
                // The arc fills over the first 85% of progress and stays full after that; for
                // example, progress 0.425 gives sweepFraction 0.5.
                float sweepFraction = UiUtilsKt.coerceAtMost(((Number) progress.getValue()).floatValue() / 0.85F, 1.0F);
                // Over the last 15% the dots fade linearly to nothing: progress 0.925 gives fade
                // 0.5, and progress 1 gives 0.
                float fade = ((Number) progress.getValue()).floatValue() > 0.85F
                        ? 1.0F - (((Number) progress.getValue()).floatValue() - 0.85F) / 0.15F : 1.0F;
                float width = Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope));
                float divisor = 2;
                long center = androidx.compose.ui.geometry.OffsetKt.Offset(width / divisor, Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)) / divisor);
                float radius = Size2.minDimension(compat.compose.DrawScopeCalls.getSize(drawScope)) * 0.4F;
                float sweep = sweepFraction * 330.0F;
                // One dot per 2 degrees, with at least one step. The loop runs from step 0 through
                // steps inclusive, so a 165-degree sweep gives steps 82 and draws 83 dots.
                int steps = (int) (sweep / 2.0F);
                if (steps < 1) {
                    steps = 1;
                }
                if (steps >= 0) {
                    int step = 0;
                    while (true) {
                        float t = (float) step / steps;
                        // The start angle is -110 degrees; with screen y pointing down, angles
                        // grow clockwise from there.
                        double radians = Math.toRadians(sweep * t + -110.0F);
                        // Dots shrink along the trail, from 9 dp at the start to 2.5 dp at the end
                        // of a full sweep; density converts dp to pixels.
                        float dotSize = drawScope.getDensity() * (9.0F - 6.5F * t * sweepFraction);
                        // past three quarters of the sweep every third dot is dimmed
                        float alpha = fade * 0.85F * (t * sweepFraction > 0.75F && step % 3 == 0 ? 0.35F : 1.0F);
                        long dotColor = Color2.withAlpha(this.color, alpha);
                        float centerX = Offset.x(center);
                        float x = (float) Math.cos(radians) * radius + centerX;
                        float centerY = Offset.y(center);
                        drawing.DrawScope.drawCircle(drawScope, dotColor, dotSize / 2.0F, androidx.compose.ui.geometry.OffsetKt.Offset(x, (float) Math.sin(radians) * radius + centerY), null, 0, 120);
                        if (step == steps) {
                            break;
                        }
                        step++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                DrawScope drawScope2 = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                float halfSize = Size2.minDimension(compat.compose.DrawScopeCalls.getSize(drawScope2)) / 2;
                State progress = this.progressState;
                float alpha = (1.0F - ((Number) progress.getValue()).floatValue()) * 0.5F;
                // As progress goes from 0 to 1, the radius grows from 72% to 100% of half the
                // smaller side while alpha falls from 0.5 to 0, so the 1.5 dp ring vanishes at
                // full size.
                drawing.DrawScope.drawCircle(drawScope2, Color2.withAlpha(this.color, alpha), (((Number) progress.getValue()).floatValue() * 0.28F + 0.72F) * halfSize, 0L, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope2, (float) 1.5), 0.0F, 0, 0, null, 30), 0, 108);
                return Unit.INSTANCE;
            }
            default: {
                DrawScope drawScope3 = (DrawScope) obj;
                float width = OverlayUtilsKt.checkedWidth(drawScope3, "$this$Canvas");
                float divisor = 2;
                long center = androidx.compose.ui.geometry.OffsetKt.Offset(width / divisor, Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope3)) / divisor);
                Color2[] colors = new Color2[2];
                // Glow strength scales with progress, up to alpha 0.35 at progress 1.
                float alpha = ((Number) this.progressState.getValue()).floatValue() * 0.35F;
                long glowColor = Color2.withAlpha(this.color, alpha);
                colors[0] = new Color2(glowColor);
                long transparent = Color2.Transparent;
                colors[1] = new Color2(transparent);
                List list = CollectionsKt.listOf(colors);
                // The gradient and the circle share a radius of 0.6 of the smaller side around the
                // same centre, so the fill fades to transparent exactly at the disc's edge.
                drawing.DrawScope.drawCircle(drawScope3, compose.canvas.Brush.radialGradient(Size2.minDimension(compat.compose.DrawScopeCalls.getSize(drawScope3)) * 0.6F, 8, center, list), Size2.minDimension(compat.compose.DrawScopeCalls.getSize(drawScope3)) * 0.6F, center, null, 0, 120);
                return Unit.INSTANCE;
            }
        }
    }
}
