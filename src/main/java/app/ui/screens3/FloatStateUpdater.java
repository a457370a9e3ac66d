/*
 * One-argument callback whose mode sets how it uses a shared MutableFloatState. Most modes write a
 * value taken from the argument: a packed size, an image's aspect ratio, a text size or a raw
 * float. Mode 2 compares the float against 1, and modes 4 and 6 draw with it. Instances that share
 * one state talk only through that float, so a value written by one is what a drawing instance
 * reads next.
 */
package app.ui.screens3;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;

import app.ui.components3.RainbowKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FloatStateUpdater implements Function1 {
    public final int mode;
    public final MutableFloatState floatState;

    public FloatStateUpdater(MutableFloatState mutableFloatState, int i) {
        this.mode = i;
        this.floatState = mutableFloatState;
    }

    @Override
    public final Object invoke(Object obj) {
        float value;
        switch (this.mode) {
            case 0:
                // Takes the low 32 bits of the unboxed value as an int and raises it to at least
                // 1.0, so 0 becomes 1.0 while 250 stays 250.0.
                value = kotlin.ranges.RangesKt.coerceAtLeast((int) (s1.j_2.unbox(obj) & 4294967295L), 1.0f);
                this.floatState.setFloatValue(value);
                return Unit.INSTANCE;
            case 1:
                coil.compose.AsyncImagePainter.State s = (coil.compose.AsyncImagePainter.State) obj;
                Intrinsics.checkNotNullParameter(s, "s");
                // Any painter state other than Success leaves the float unchanged.
                if (s instanceof coil.compose.AsyncImagePainter.State.Success) {
                    Drawable drawable = ((coil.compose.AsyncImagePainter.State.Success) s).getResult().getDrawable();
                    // Both intrinsic sizes must be positive, since a drawable without one reports
                    // -1 and a zero height would divide by zero. For example, 1200 by 800 stores
                    // 1.5.
                    if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                        value = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                        this.floatState.setFloatValue(value);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.ui.geometry.Offset it = (androidx.compose.ui.geometry.Offset) obj;
                // The offset is ignored; the result depends only on whether the stored value is
                // above 1, so 1.0 gives false and 1.2 gives true.
                return Boolean.valueOf(this.floatState.getFloatValue() > 1.0f);
            case 3:
                this.floatState.setFloatValue(((Float) obj).floatValue());
                return Unit.INSTANCE;
            case 4:
                androidx.compose.ui.graphics.drawscope.ContentDrawScope $this$drawWithContent = (androidx.compose.ui.graphics.drawscope.ContentDrawScope) obj;
                Intrinsics.checkNotNullParameter($this$drawWithContent, "$this$drawWithContent");
                androidx.compose.ui.graphics.drawscope.ContentDrawScope drawScope = $this$drawWithContent;
                float width = F0.f_2.e(compat.compose.DrawScopeCalls.getSize(drawScope));
                // Only the filled fraction of the width is drawn.
                float floatValue = this.floatState.getFloatValue() * width;
                float height = F0.f_2.b(compat.compose.DrawScopeCalls.getSize(drawScope));
                androidx.compose.ui.graphics.drawscope.DrawContext drawContext = drawScope.getDrawContext();
                long packedSize = compat.compose.DrawScopeCalls.getSize(drawContext);
                // The canvas is saved before the try. The finally block, which gets the size
                // captured above, therefore runs even when drawContent throws.
                drawContext.getCanvas().save();
                try {
                    A.f_2.of(drawContext).G(0.0f, 0.0f, floatValue, height, 1);
                    $this$drawWithContent.drawContent();
                } finally {
                    L0.L_2.v(drawContext, packedSize);
                }
                return Unit.INSTANCE;
            case 5:
                androidx.compose.ui.text.TextLayoutResult it2 = (androidx.compose.ui.text.TextLayoutResult) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Keeps the high 32 bits of the packed layout size as an int and stores that as
                // the float.
                value = (int) (compat.compose.TextLayouts.packedSize(it2) >> 32);
                this.floatState.setFloatValue(value);
                return Unit.INSTANCE;
            case 6:
                androidx.compose.ui.graphics.drawscope.DrawScope $this$Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
                float width2 = F0.f_2.d(compat.compose.DrawScopes.f($this$Canvas));
                float two = 2;
                // The radius f is half of width2 minus DrawScopes.j0 of 3; the first two rings use
                // f and the third uses 80% of it.
                float f = width2 / two - compat.compose.DrawScopes.j0($this$Canvas, 3);
                long packedSize2 = compat.compose.DrawScopes.t0($this$Canvas);
                float f2 = compat.compose.DrawScopes.j0($this$Canvas, 6);
                State state = this.floatState;
                RainbowKt.drawRainbowRing(f, f2, ((Number) state.getValue()).floatValue(), 0.14f, packedSize2, $this$Canvas);
                long packedSize3 = compat.compose.DrawScopes.t0($this$Canvas);
                RainbowKt.drawRainbowRing(f, compat.compose.DrawScopes.j0($this$Canvas, two), ((Number) state.getValue()).floatValue(), 0.9f, packedSize3, $this$Canvas);
                long packedSize4 = compat.compose.DrawScopes.t0($this$Canvas);
                // The third ring gets the state value negated and scaled by 1.6, so a stored 10
                // reaches it as -16.
                RainbowKt.drawRainbowRing(0.8f * f, compat.compose.DrawScopes.j0($this$Canvas, 1), 1.6f * -((Number) state.getValue()).floatValue(), 0.45f, packedSize4, $this$Canvas);
                return Unit.INSTANCE;
            default:
                value = kotlin.ranges.RangesKt.coerceAtLeast((int) (s1.j_2.unbox(obj) & 4294967295L), 1.0f);
                this.floatState.setFloatValue(value);
                return Unit.INSTANCE;
        }
    }
}
