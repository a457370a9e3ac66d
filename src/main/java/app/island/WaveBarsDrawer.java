/*
 * Draws a row of rounded bars on a Canvas. Each bar's height combines a level, a fixed pattern and
 * a moving sine wave. The level comes from calling $t4 on every draw, the wave phase from the
 * State $t2, and the colour from $t1. The per-bar pattern comes from $t3 and is reused every seven
 * bars.
 */
package app.island;

import androidx.compose.runtime.State;

import app.math.UiUtilsKt;

import kotlin.Unit;
import drawing.DrawScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import geometry.Size2;
import kotlin.jvm.internal.Intrinsics;

public final class WaveBarsDrawer implements Function1 {
    public final int $barCount;
    public final long $t1;
    public final State $t2;
    public final float[] $t3;
    public final Function0 $t4;

    public WaveBarsDrawer(int i2, Function0 function0, float[] fArr, long j7, State state) {
        this.$barCount = i2;
        this.$t4 = function0;
        this.$t3 = fArr;
        this.$t1 = j7;
        this.$t2 = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float f = 2;
        float fJ0 = compat.compose.DrawScopeCalls.toPx(drawScope, f);
        // Splits the width among the bars with 2 dp gaps between them. For example, a width of 100
        // px, 5 bars and 4 px gaps at density 2 give (100 - 16) / 5 = 16.8 px per bar.
        float fE = (Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope)) - ((this.$barCount - 1) * fJ0)) / this.$barCount;
        float fCoerceInFloat = UiUtilsKt.coerceInFloat(((Number) this.$t4.invoke()).floatValue(), 0.0f, 1.0f);
        float[] fArr = this.$t3;
        int i2 = this.$barCount;
        for (int i10 = 0; i10 < i2; i10++) {
            // Each bar's height follows a sine wave shifted by its index
            float fFloatValue = (((float) Math.sin((i10 * 1.7f) + ((Number) this.$t2.getValue()).floatValue())) * 0.35f) + 0.65f;
            float height = Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope));
            // Height is 20% of the canvas plus up to 80% more, but never less than 3 dp. $t3 must
            // hold at least seven values once there are seven or more bars.
            float fB = UiUtilsKt.maxFloat((0.8f * fCoerceInFloat * fArr[i10 % 7] * fFloatValue + 0.2f) * height, compat.compose.DrawScopeCalls.toPx(drawScope, 3));
            // Bars are centred vertically, and a corner radius of half the bar width rounds their
            // ends fully.
            long jM = androidx.compose.ui.geometry.OffsetKt.Offset((i10 * (fJ0 + fE)) + 0.0f, (Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope)) - fB) / f);
            long jPackFloatsRaw = UiUtilsKt.packFloatsRaw(fE, fB);
            long j7 = this.$t1;
            float f10 = fE / f;
            DrawScope.drawRoundRect(drawScope, j7, jM, jPackFloatsRaw, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(f10, f10), null, 240);
        }
        return Unit.INSTANCE;
    }
}
