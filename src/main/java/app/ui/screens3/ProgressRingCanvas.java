/*
 * Turns stored data and a scale into either drawing or a color, chosen by kind. Kind 0 draws one
 * concentric progress ring per product revenue entry. Kind 1 draws a 30-day timeline with a dot
 * per recurring item. Any other kind maps an int color through a palette and blends it. The data
 * field is cast differently for each kind (List, ArrayList of RecurringItem, Palette2), so kind
 * and data must match or the cast fails.
 */
package app.ui.screens3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.dashboard.DashboardProductRevenue;
import app.dashboard.RecurringItem;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.scene.Palette2;
import app.scene.PixelScene;
import app.ui.components3.WaveMath;
import compose.canvas.Color2;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import kotlin.jvm.functions.Function1;
import geometry.Size2;
import kotlin.Unit;
import helpers.DrawHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ProgressRingCanvas implements Function1 {
    public final int kind;
    /**
     * A list of DashboardProductRevenue for kind 0, an ArrayList of RecurringItem for kind 1, and
     * a Palette2 otherwise.
     */
    public final Object data;
    /**
     * The divisor for revenue in kind 0 and for amounts in kind 1, and the blend-weight factor in
     * the default kind.
     */
    public final double scale;

    public ProgressRingCanvas(Object object, double d, int n2) {
        this.kind = n2;
        this.data = object;
        this.scale = d;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                // one concentric ring per product, filled by its share of the scale
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) object;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // Ring thickness of 3.5 dp; each following ring is inset 5.5 dp further.
                float strokeWidth = compat.compose.DrawScopeCalls.toPx(drawScope, 3.5f);
                float ringSpacing = compat.compose.DrawScopeCalls.toPx(drawScope, 5.5f);
                List list = (List) this.data;
                Iterator iterator = list.iterator();
                int n5 = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int n4 = n5 + 1;
                    if (n5 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    DashboardProductRevenue dashboardProductRevenue = (DashboardProductRevenue) next;
                    // Each ring moves inward by one spacing. At density 1, ring index 2 gets inset
                    // 2*5.5 + 1.75 = 12.75 px, and doubleInset is 25.5 px.
                    float inset = n5 * ringSpacing + strokeWidth / 2.0f;
                    float width = Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope));
                    float doubleInset = 2 * inset;
                    long arcSize = OverlayUtilsKt.packOffset(drawScope, doubleInset, width - doubleInset);
                    // The larger of the last-month and this-month values, divided by scale and
                    // clamped to 0.03..1. For example, a max of 50 over a scale of 200 gives 0.25,
                    // a 67.5° sweep, while tiny values still show a 3% sliver.
                    float fraction = UiUtilsKt.coerceInFloat((float) (Math.max(dashboardProductRevenue.getLastMonth(), dashboardProductRevenue.getThisMonth()) / this.scale), 0.03f, 1.0f);
                    long topLeft = androidx.compose.ui.geometry.OffsetKt.Offset(inset, inset);
                    Stroke stroke = compat.compose.Strokes.stroke(strokeWidth, 0.0f, 1, 0, null, 26);
                    // The faint full 270° track starting at 135° is drawn first so that the
                    // colored progress arc lands on top of it.
                    DrawScope.drawArc(drawScope, DashboardScreenKt.faintTint, 135.0f, 270.0f, false, topLeft, arcSize, stroke, 832);
                    DrawScope.drawArc(drawScope, RevenuePortKt.productColor(dashboardProductRevenue.product), 135.0f, 270.0f * fraction, false,
                            androidx.compose.ui.geometry.OffsetKt.Offset(inset, inset), arcSize, compat.compose.Strokes.stroke(strokeWidth, 0.0f, 1, 0, null, 26), 832);
                    n5 = n4;
                }
                // With no products, a single faint track at the outer edge is drawn so the ring
                // area is not left blank.
                if (list.isEmpty()) {
                    float half = strokeWidth / 2.0f;
                    long topLeft = androidx.compose.ui.geometry.OffsetKt.Offset(half, half);
                    long arcSize = OverlayUtilsKt.packOffset(drawScope, strokeWidth, com.google.mediapipe.tasks.components.containers.a_2.c(drawScope, strokeWidth));
                    Stroke stroke = compat.compose.Strokes.stroke(strokeWidth, 0.0f, 1, 0, null, 26);
                    DrawScope.drawArc(drawScope, DashboardScreenKt.faintTint, 135.0f, 270.0f, false, topLeft, arcSize, stroke, 832);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // 30-day timeline with tick marks and a dot per recurring item
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) object;
                // The baseline runs across the vertical middle of the canvas.
                float centerY = DrawHelpers.height(drawScope, "$this$Canvas") / 2;
                DrawScope.drawLine(drawScope, Color2.copyAlpha(Color2.base, 0.3f), androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, centerY),
                        OverlayUtilsKt.packSizeFromDensity(drawScope, centerY), compat.compose.DrawScopeCalls.toPx(drawScope, 1.5f), 1, null, 0, 480);
                // Five ticks, one every 7 days: with a width of 300 they fall at x = 0, 70, 140,
                // 210 and 280.
                for (int n6 = 0; n6 < 5; n6++) {
                    float x = n6 * 7.0f / 30.0f * Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope));
                    long tickColor = Color2.copyAlpha(Color2.base, 0.45f);
                    float tickLength = 5;
                    DrawScope.drawLine(drawScope, tickColor, OverlayUtilsKt.packRelativeOffset(drawScope, tickLength, centerY, x),
                            WaveMath.offsetPosition(drawScope, tickLength, centerY, x), compat.compose.DrawScopeCalls.toPx(drawScope, 1), 0, null, 0, 496);
                }
                for (RecurringItem recurringItem : (ArrayList<RecurringItem>) this.data) {
                    float width = Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope));
                    // Days until due are mapped onto a 30-day width, and the result is clamped so
                    // that dots near either end stay 6 dp inside the canvas.
                    float rawX = recurringItem.daysUntilDue / 30.0f * width;
                    float margin = 6;
                    float x = UiUtilsKt.coerceInFloat(rawX, compat.compose.DrawScopeCalls.toPx(drawScope, margin), Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope)) - compat.compose.DrawScopeCalls.toPx(drawScope, margin));
                    float baseRadius = compat.compose.DrawScopeCalls.toPx(drawScope, 3.5f);
                    // The radius grows with the amount's share of scale. At density 1, an amount
                    // of 50 over a scale of 100 gives 6*0.5 + 3.5 = 6.5 px.
                    float radius = compat.compose.DrawScopeCalls.toPx(drawScope, margin) * (float) (recurringItem.amount / this.scale) + baseRadius;
                    // Items due within 3 days, including 0 or overdue values, use the accent
                    // color.
                    long color = recurringItem.daysUntilDue <= 3 ? ExpensePartsKt.getAccentColor() : Color2.base;
                    // A translucent halo 3 dp larger is drawn first and the solid dot is drawn
                    // over it.
                    DrawScope.drawCircle(drawScope, Color2.copyAlpha(color, 0.25f), compat.compose.DrawScopeCalls.toPx(drawScope, 3) + radius,
                            androidx.compose.ui.geometry.OffsetKt.Offset(x, centerY), null, 0, 120);
                    DrawScope.drawCircle(drawScope, color, radius, androidx.compose.ui.geometry.OffsetKt.Offset(x, centerY), null, 0, 120);
                }
                return Unit.INSTANCE;
            }
            default: {
                // The input is an int color; it is mapped through the palette and then blended
                // with a fixed color using weight scale*0.2.
                int n7 = (Integer) object;
                int mapped = ((Palette2) this.data).mapColor(n7, 1.12);
                return PixelScene.blendColor(this.scale * 0.2, mapped, 6056056);
            }
        }
    }
}
