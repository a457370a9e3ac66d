/*
 * Supplies one-argument callbacks for Compose modifiers: each instance fixes a variant and a
 * float, and invoke applies that float to the scope it receives. Variant 0 expects a
 * LayoutNodeDrawScope from drawWithContent, variants 2 and 4 a DrawScope from drawBehind, and
 * every other variant a GraphicsLayerScope. If the scope type does not match the variant, the cast
 * throws ClassCastException. Both fields are final, so a changed value needs a new instance.
 */
package app.animation;

import F0.f_2;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import G0.v_2;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import I0.d_2;
import L0.L_2;
import androidx.compose.ui.node.LayoutNodeDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.TransformOriginKt;

/**
 * Implements Kotlin's Function1 so one class can serve as every lambda below, and each call
 * returns Unit.INSTANCE.
 */
public final class BubbleState implements Function1 {
    // Selects which drawing or graphics-layer block invoke runs.
    public final int variant;
    // Animated input read by the selected block.
    public final float value;

    /**
     * Neither argument is range-checked. Any variant other than 0 through 14, negatives included,
     * reaches the default branch.
     */
    public BubbleState(int variant, float value) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts obj and then checks it for null, so a null argument throws
        // NullPointerException before any property is set.
        switch (this.variant) {
            case 0: {
                LayoutNodeDrawScope drawScope = (LayoutNodeDrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
                CanvasDrawScope sizeInfo = drawScope.getCanvasDrawScope();
                // The value scales only the bottom edge, so a value of 0.5 limits the block to the
                // upper half of the height, while the right edge stays at the full width.
                float bottom = f_2.b(compat.compose.DrawScopeCalls.getSize(sizeInfo)) * this.value;
                float right = f_2.e(compat.compose.DrawScopeCalls.getSize(sizeInfo));
                DrawContext drawContext = sizeInfo.getDrawContext();
                long savedSize = compat.compose.DrawScopeCalls.getSize(drawContext);
                // The canvas is saved before drawing, and the size read above is handed to the
                // finally block.
                drawContext.getCanvas().save();
                try {
                    A.f_2.of(drawContext).G(0.0f, 0.0f, right, bottom, 1);
                    drawScope.drawContent();
                    return Unit.INSTANCE;
                } finally {
                    // Runs even if drawContent throws, and is passed the size captured before
                    // drawing.
                    L_2.v(drawContext, savedSize);
                }
            }
            case 1: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                layerScope.setAlpha(this.value);
                // Only the alpha follows the value; the tilt stays fixed at -6 degrees.
                layerScope.setRotationZ(-6.0f);
                return Unit.INSTANCE;
            }
            case 2: {
                DrawScope drawScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
                // The value is passed with v_2.b into v_2.c, and that result goes to d_2.O.
                d_2.O(drawScope, v_2.c(v_2.b, this.value), 0L, 0L, 0.0f, null, 126);
                return Unit.INSTANCE;
            }
            case 3: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                float progress = this.value;
                layerScope.setAlpha(progress);
                // The offset is multiplied by density, so it scales with screen density: progress
                // 0 gives 36 times density, 0.5 gives 18 times density, and 1 gives none.
                layerScope.setTranslationY(layerScope.getDensity() * ((1.0f - progress) * 36.0f));
                // Scale rises linearly from 0.94 at progress 0 through 0.97 at 0.5 to 1.0 at
                // progress 1.
                float scale = progress * 0.06f + 0.94f;
                layerScope.setScaleX(scale);
                layerScope.setScaleY(scale);
                return Unit.INSTANCE;
            }
            case 4: {
                DrawScope drawScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
                // The alpha factor falls as the value rises: value 0 gives 0.34, value 0.5 gives
                // 0.17, and value 1 gives 0. The colour is built from a packed ARGB long.
                d_2.O(drawScope, v_2.c(ColorKt.Color(4289930782L), (1.0f - this.value) * 0.34f), 0L, 0L, 0.0f, null, 126);
                return Unit.INSTANCE;
            }
            case 5: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                float progress = this.value;
                layerScope.setAlpha(progress);
                // Variants 5 to 8 share this fade-and-rise pattern and differ only in start
                // distance: 14, 28, 14 and 24 times density.
                layerScope.setTranslationY(layerScope.getDensity() * ((1.0f - progress) * 14.0f));
                return Unit.INSTANCE;
            }
            case 6: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                float progress = this.value;
                layerScope.setAlpha(progress);
                layerScope.setTranslationY(layerScope.getDensity() * ((1.0f - progress) * 28.0f));
                return Unit.INSTANCE;
            }
            case 7: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                float progress = this.value;
                layerScope.setAlpha(progress);
                layerScope.setTranslationY(layerScope.getDensity() * ((1.0f - progress) * 14.0f));
                return Unit.INSTANCE;
            }
            case 8: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                float progress = this.value;
                layerScope.setAlpha(progress);
                layerScope.setTranslationY(layerScope.getDensity() * ((1.0f - progress) * 24.0f));
                return Unit.INSTANCE;
            }
            case 9: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                layerScope.setRotationY(this.value);
                // Camera distance is derived from density, so progress around the Y axis looks the
                // same across screen densities.
                layerScope.setCameraDistance(layerScope.getDensity() * 12.0f);
                return Unit.INSTANCE;
            }
            case 10: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                layerScope.setAlpha(this.value);
                return Unit.INSTANCE;
            }
            case 11: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                float progress = this.value;
                layerScope.setAlpha(progress);
                // Unlike variants 5 to 8, the offset here is not multiplied by density, so value 0
                // gives 24 pixels.
                layerScope.setTranslationY((1.0f - progress) * 24.0f);
                return Unit.INSTANCE;
            }
            case 12: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                layerScope.setAlpha(this.value);
                return Unit.INSTANCE;
            }
            case 13: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                float progress = this.value;
                layerScope.setScaleX(progress);
                // Height grows 5 percent faster than width: value 1 gives scaleX 1 and scaleY
                // 1.05.
                layerScope.setScaleY(progress * 1.05f);
                // The transform origin is built at the horizontal centre and bottom edge, then
                // passed with the layer scope into compat.compose.DrawScopes.B.
                compat.compose.DrawScopes.B(layerScope, TransformOriginKt.TransformOrigin(0.5f, 1.0f));
                return Unit.INSTANCE;
            }
            case 14: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                layerScope.setRotationZ(this.value);
                return Unit.INSTANCE;
            }
            // Does the same as variant 14, rotating around Z by the value in degrees.
            default: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                layerScope.setRotationZ(this.value);
                return Unit.INSTANCE;
            }
        }
    }
}
