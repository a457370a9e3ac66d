/*
 * One Function1 class serves several Compose modifier blocks, all reading the same
 * InfiniteTransition value; variant is fixed at construction and picks the branch in invoke. Cases
 * 0, 1, 3 and 4 cast the argument to GraphicsLayerScope, while case 2 and the default cast it to
 * DrawScope, so the argument type must match the variant or the cast fails. Any variant outside 0
 * to 4 runs the default drawing block.
 */
package app.actions;

import app.gallery.ScreeningRoomKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import G0.v_2;
import I0.d_2;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.animation.core.InfiniteTransition;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.CornerRadiusKt;

/**
 * Graphics layer and canvas blocks driven by one animated value.
 * The variant index selects which block runs.
 */
public final class GraphicsLayerBlock implements Function1 {
    public final int variant;
    public final InfiniteTransition.TransitionAnimationState animatable;

    public /* synthetic */ GraphicsLayerBlock(InfiniteTransition.TransitionAnimationState animatable, int variant) {
        this.variant = variant;
        this.animatable = animatable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                GraphicsLayerScope layer = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                // Pulse scale: value 0 gives 0.92, 0.5 gives 0.96, and 1 gives 1.0.
                float scale = (((Number) this.animatable.getValue()).floatValue() * 0.08f) + 0.92f;
                layer.setScaleX(scale);
                layer.setScaleY(scale);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                GraphicsLayerScope layer = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                // Hard blink: fully opaque above 0.5 and invisible at or below it, with no fade
                // between.
                layer.setAlpha(((Number) this.animatable.getValue()).floatValue() > 0.5f ? 1.0f : 0.0f);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // The animated value goes to d_2.J0 next to a fixed 110, with a stroke width of
                // 2.5 passed through j0.
                d_2.J0(drawScope, v_2.c(ScreeningRoomKt.getTextColor(), 0.85f), ((Number) this.animatable.getValue()).floatValue(), 110.0f, false, 0L, 0L, compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, (float) 2.5d), 0.0f, 1, 0, null, 26), 880);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                GraphicsLayerScope layer = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                // The value is used as radians, so the three rotations swing within ±0.8, ±2.2 and
                // ±3 degrees; the Y term uses 0.7 times the value and drifts out of step with the
                // other two.
                layer.setRotationZ(((float) Math.sin(((Number) this.animatable.getValue()).floatValue())) * 0.8f);
                layer.setRotationX(((float) Math.cos(((Number) this.animatable.getValue()).floatValue())) * 2.2f);
                layer.setRotationY(((float) Math.sin(((Number) this.animatable.getValue()).floatValue() * 0.7f)) * 3.0f);
                // Camera distance and shadow elevation both scale with density by 14, and clipping
                // uses the shape from m0.f_2.b(18).
                layer.setCameraDistance(layer.getDensity() * 14.0f);
                layer.setShadowElevation(14 * layer.getDensity());
                layer.setShape(m0.f_2.b(18));
                layer.setClip(true);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                GraphicsLayerScope layer = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                // The value is applied directly as the Z rotation in degrees.
                layer.setRotationZ(((Number) this.animatable.getValue()).floatValue());
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float cornerRadius = compat.compose.DrawScopes.j0(drawScope, 28);
                float strokeWidth = compat.compose.DrawScopes.j0(drawScope, 3);
                long size = compat.compose.DrawScopes.f(drawScope);
                // Outlines the full canvas size through d_2.G0, with corner radius j0(28) and
                // stroke width j0(3).
                d_2.G0(drawScope, v_2.c(v_2.d, 0.9f), 0L, size, CornerRadiusKt.CornerRadius(cornerRadius, cornerRadius), compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30), 224);
                float height = F0.f_2.b(compat.compose.DrawScopes.f(drawScope));
                // The scan line's height follows the value: 0.25 on a 400 px tall canvas puts it
                // at y 100, inset by j0(16) at both ends.
                float lineY = ((Number) this.animatable.getValue()).floatValue() * height;
                d_2.p0(drawScope, v_2.c(ColorKt.Color(4289828860L), 0.7f), OffsetKt.Offset(compat.compose.DrawScopes.j0(drawScope, 16), lineY), OffsetKt.Offset(F0.f_2.e(compat.compose.DrawScopes.f(drawScope)) - compat.compose.DrawScopes.j0(drawScope, 16), lineY), compat.compose.DrawScopes.j0(drawScope, 2), 0, null, 0, 496);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
