/*
 * Provides two single-argument callbacks chosen by constructor. One draws product revenue as
 * stacked horizontal bars on a canvas; the other applies each animation frame's change to a
 * bounded double. Both use the first, second and scale slots: scale divides revenue for the bars
 * and is the upper bound for the animated value.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableDoubleState;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationScope;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import drawing.Lerp;
import global.tar.greatsage.data.IcarusProductRevenue;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import kotlin.jvm.internal.Ref;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChartDrawer implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final double scale;

    public ChartDrawer(Ref.FloatRef floatBox, MutableDoubleState mutableDoubleState, double d) {
        this.kind = 1;
        this.first = floatBox;
        this.second = mutableDoubleState;
        this.scale = d;
    }

    public ChartDrawer(List list, double d, Animatable actionSheet) {
        this.kind = 0;
        this.first = list;
        this.scale = d;
        this.second = actionSheet;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DrawScope canvasScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(canvasScope, "$this$Canvas");
                Iterator it = ((List) this.first).iterator();
                // Bars are laid out side by side, each one as wide as its share of the revenue
                float offsetX = 0.0f;
                while (it.hasNext()) {
                    IcarusProductRevenue icarusProductRevenue = (IcarusProductRevenue) it.next();
                    // Negative month-to-date revenue counts as 0, and the value is divided by
                    // scale before density scaling. For example, 500 with scale 10 gives 50.
                    float scaledWidth = OverlayUtilsKt.scaleByDensity(canvasScope, (float) (UiUtilsKt.maxDouble(icarusProductRevenue.getTotals().getRevenueMtd(), 0.0d) / this.scale));
                    // The animatable's value multiplies every width, so all bars grow together as
                    // it moves.
                    float barWidth = ((Number) ((Animatable) this.second).getValue()).floatValue() * scaledWidth;
                    // Bars of 1 or less are not drawn but still advance offsetX, so later bars
                    // keep their places.
                    if (barWidth > 1.0f) {
                        long color = RevenuePortKt.productColor(icarusProductRevenue.getProduct());
                        long topLeft = androidx.compose.ui.geometry.OffsetKt.Offset(offsetX, 0.0f);
                        // The drawn width is the bar width minus toPx of 2, never below 1, which
                        // leaves a gap before the next bar.
                        long size = Lerp.sizeWithWidth(canvasScope, UiUtilsKt.maxFloat(barWidth - compat.compose.DrawScopeCalls.toPx(canvasScope, 2), 1.0f));
                        float corner = compat.compose.DrawScopeCalls.toPx(canvasScope, 3);
                        drawing.DrawScope.drawRoundRect(canvasScope, color, topLeft, size, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(corner, corner), null, 240);
                    }
                    offsetX += barWidth;
                }
                return Unit.INSTANCE;
            default:
                AnimationScope scrollScope = (AnimationScope) obj;
                // The FloatRef keeps the previous frame's value, so only the change since then is
                // added.
                float delta = ((Number) scrollScope.getValue()).floatValue() - ((Ref.FloatRef) this.first).element;
                ((Ref.FloatRef) this.first).element = ((Number) scrollScope.getValue()).floatValue();
                MutableDoubleState mutableDoubleState = (MutableDoubleState) this.second;
                // The sum is clamped to 0 to scale. For example, 90 plus a delta of 15 with scale
                // 100 gives 100.
                mutableDoubleState.setDoubleValue(UiUtilsKt.coerceInDouble(mutableDoubleState.getDoubleValue() + ((double) delta), 0.0d, this.scale));
                // Reaching either bound cancels the animation, so no further frames are applied.
                if (mutableDoubleState.getDoubleValue() <= 0.0d || mutableDoubleState.getDoubleValue() >= this.scale) {
                    scrollScope.cancelAnimation();
                }
                return Unit.INSTANCE;
        }
    }
}
