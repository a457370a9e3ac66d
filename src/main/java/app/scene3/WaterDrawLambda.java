/*
 * A draw callback for a Compose Canvas that paints the brush image at a vertical offset of
 * (targetY − camY) × scale, with a height of tint × scale. Changing either camera value moves the
 * image.
 */
package app.scene3;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableIntState;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.IntSizeKt;

public final class WaterDrawLambda implements Function1 {
    public final MutableDoubleState camY;
    public final androidx.compose.ui.graphics.ImageBitmap brush;
    public final MutableDoubleState targetY;
    public final float scale;
    public final int tint;
    public final MutableIntState frameIndex;

    public WaterDrawLambda(MutableDoubleState camY, float scale, androidx.compose.ui.graphics.ImageBitmap brush, int tint, MutableIntState frameIndex, MutableDoubleState targetY) {
        this.camY = camY;
        this.scale = scale;
        this.brush = brush;
        this.tint = tint;
        this.frameIndex = frameIndex;
        this.targetY = targetY;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
        // read so that the canvas redraws on every frame change
        frameIndex.getIntValue();
        double target = targetY.getDoubleValue();
        // For example, a target of 12 and a camera of 10 with scale 3 give 6.0 pixels down;
        // rounding happens once, after scaling.
        double depthScaled = (target - camY.getDoubleValue()) * scale;
        long offset = androidx.compose.ui.unit.IntOffsetKt.IntOffset(0, kotlin.math.MathKt.roundToInt(depthScaled));
        // The height is tint × scale rounded, so tint 40 with scale 2.5 gives 100.
        long size = IntSizeKt.IntSize(kotlin.math.MathKt.roundToInt(F0.f_2.e(compat.compose.DrawScopes.f(scope))), kotlin.math.MathKt.roundToInt(tint * scale));
        I0.d_2.i0(scope, brush, 0L, 0L, offset, size, 0.0F, null, 0, 486);
        return Unit.INSTANCE;
    }
}
