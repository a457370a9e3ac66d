/*
 * Draws an ImageBitmap stretched over the whole Compose Canvas, serving as the Canvas draw lambda.
 * Each branch first reads the int state; a snapshot state read during drawing is tracked by
 * Compose, so changing that state redraws the canvas. All three kinds currently draw in the same
 * way.
 */
package app.overlay;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import app.drawing.DrawScope;
import kotlin.jvm.functions.Function1;
import app.geometry.Size2;
import androidx.compose.ui.graphics.ImageBitmap;
import global.tar.greatsage.service.KitsuneWakeActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import androidx.compose.ui.unit.IntSizeKt;

public final class GlowCanvasDrawer implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                int stabilityFlags = KitsuneWakeActivity.$stable;
                // A null draw scope throws here before anything is drawn.
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                state.getIntValue();
                // The float canvas size is rounded to whole pixels to form the packed size passed
                // to the draw call; for example, 300.6 by 199.4 becomes 301 by 199.
                long dstSize = IntSizeKt.IntSize(MathKt.roundToInt(Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope))), MathKt.roundToInt(Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope))));
                DrawScope.drawImage(drawScope, brush, 0L, 0L, 0L, dstSize, 0.0f, null, 0, 486);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                state.getIntValue();
                long dstSize = IntSizeKt.IntSize(MathKt.roundToInt(Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope))), MathKt.roundToInt(Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope))));
                DrawScope.drawImage(drawScope, brush, 0L, 0L, 0L, dstSize, 0.0f, null, 0, 486);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                state.getIntValue();
                long dstSize = IntSizeKt.IntSize(MathKt.roundToInt(Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope))), MathKt.roundToInt(Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope))));
                DrawScope.drawImage(drawScope, brush, 0L, 0L, 0L, dstSize, 0.0f, null, 0, 486);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The brush is the image drawn each time, and the state is read only so that drawing tracks
     * its changes.
     */
    public GlowCanvasDrawer(ImageBitmap brush, MutableIntState mutableIntState, int kind) {
        this.kind = kind;
        this.brush = brush;
        this.state = mutableIntState;
    }

    public final MutableIntState state;
    public final ImageBitmap brush;
    public final int kind;
}
