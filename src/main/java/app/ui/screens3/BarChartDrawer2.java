/*
 * Lays out one bar per list item across equal-width horizontal slots of a DrawScope canvas, with
 * the constructor fixing mode and invoke switching on it. The scope arrives as invoke's only
 * argument and is cast, so any other argument type fails with ClassCastException. Both branches
 * multiply heights by the Animatable's current value, so calling invoke again as that value grows
 * makes the bars rise. colorLookup is held as Object because mode 0 calls it as a Function1 on a
 * category name, while mode 1 indexes it as a list of per-item pair lists. selectedState likewise
 * holds a category String in mode 0 and an int index in mode 1.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.dashboard.CategoryBreakdown;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.ui.components3.WaveMath;

import global.tar.greatsage.data.IcarusMonthPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Canvas drawer: mode 0 stacks discs per category, mode 1 stacks colored segments per month.
public final class BarChartDrawer2 implements kotlin.jvm.functions.Function1 {
    /**
     * Set only by the constructors: 0 for CategoryBreakdown items, 1 for IcarusMonthPoint items;
     * invoke casts each item to the matching type.
     */
    public final int mode;
    public final List items;
    /**
     * Divisor for every height: mode 0 turns usd / maxValue into a layer count out of 12, and mode
     * 1 scales each segment against it.
     */
    public final double maxValue;
    /**
     * Its value is read on each invoke and multiplies the layer count in mode 0 and each segment
     * height in mode 1.
     */
    public final androidx.compose.animation.core.Animatable animationScale;
    public final Object colorLookup;
    /**
     * Mode 0 reads a nullable category String, where null means nothing is selected and every item
     * keeps full alpha; mode 1 casts it to MutableIntState and compares the int to the item index.
     */
    public final MutableState selectedState;

    /**
     * Category form: colorLookup must accept a category String and return a value that
     * G0.v_2.unbox accepts.
     */
    public BarChartDrawer2(List items, double maxValue, androidx.compose.animation.core.Animatable animationScale, kotlin.jvm.functions.Function1 colorLookup, MutableState selectedState) {
        this.mode = 0;
        this.items = items;
        this.maxValue = maxValue;
        this.animationScale = animationScale;
        this.colorLookup = colorLookup;
        this.selectedState = selectedState;
    }

    /**
     * Monthly form. colorLookup must hold one List of kotlin.Pair per item, in item order, or
     * get(index) throws. Each entry carries a G0.v_2 in Q and a Number in R. selectedState holds
     * the selected item index.
     */
    public BarChartDrawer2(List items, ArrayList colorLookup, double maxValue, androidx.compose.animation.core.Animatable animationScale, MutableIntState selectedState) {
        this.mode = 1;
        this.items = items;
        this.colorLookup = colorLookup;
        this.maxValue = maxValue;
        this.animationScale = animationScale;
        this.selectedState = selectedState;
    }

    /**
     * Casts the argument to DrawScope and returns Unit; the fields are copied into locals first,
     * and every call depends only on them and the scope.
     */
    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.animation.core.Animatable animation = this.animationScale;
        double max = this.maxValue;
        Object lookup = this.colorLookup;
        State state = this.selectedState;
        List list = this.items;
        switch (this.mode) {
            case 0: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float width = OverlayUtilsKt.checkedDensityValue(drawScope, "$this$Canvas");
                int size = list.size();
                // The size guard keeps an empty list from dividing by zero; with width 300 and 4
                // items, each slot is 75 wide.
                float slotWidth = width / (size >= 1 ? size : 1);
                // Half the stack width is 36% of the slot, capped by the j0 value for 26: a 75
                // slot gives halfWidth 27 and capHeight 8.1 if that cap is larger.
                float halfWidth = UiUtilsKt.minFloat(slotWidth * 0.36f, compat.compose.DrawScopes.j0(drawScope, 26.0f));
                float capHeight = 0.3f * halfWidth;
                float layerHeight = compat.compose.DrawScopes.j0(drawScope, 6.5f);
                // For a fully filled layer 0, the lower cap box ends at baseY + capHeight, which
                // is the j0 value for 2 above what F0.f_2.b returns.
                float baseY = (F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) - capHeight) - compat.compose.DrawScopes.j0(drawScope, 2.0f);
                Iterator iterator = list.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // index turns negative only after integer overflow past Integer.MAX_VALUE
                    // items; that branch calls z7.a_2.G0 and then throws.
                    if (index < 0) {
                        z7.a_2.G0();
                        throw null;
                    }
                    CategoryBreakdown categoryBreakdown = (CategoryBreakdown) next;
                    float centerX = (index * slotWidth) + (slotWidth / 2.0f);
                    // For usd between 0 and max this yields 1 to 12 layers: usd 50 with max 200
                    // gives rint(3.0) = 3, and usd 0 still gives one layer.
                    int layers = Math.max(1, (int) Math.rint((categoryBreakdown.usd / max) * 12));
                    // With animation value 0.5 and 3 layers, filled is 1.5, so ceil gives 2
                    // layers: the first at fill 1 and the second at fill 0.5.
                    float filled = ((Number) animation.getValue()).floatValue() * layers;
                    String selected = (String) state.getValue();
                    String category = categoryBreakdown.category;
                    boolean isSelected = true;
                    // An item counts as selected when nothing is selected or the selection equals
                    // its category; all others get alpha 0.28.
                    if (selected != null && !kotlin.jvm.internal.Intrinsics.areEqual((String) state.getValue(), category)) {
                        isSelected = false;
                    }
                    float alpha = isSelected ? 1.0f : 0.28f;
                    long baseColor = G0.v_2.unbox(((kotlin.jvm.functions.Function1) lookup).invoke(category));
                    // Issued once per item before its layers, with G0.v_2.b at 0.3 times alpha, in
                    // a box 2.2 halfWidth wide centered on centerX, 2.2 capHeight tall and
                    // starting 0.6 capHeight above baseY; its size does not follow the animation
                    // value.
                    I0.d_2.L(drawScope, G0.v_2.c(G0.v_2.b, 0.3f * alpha), androidx.compose.ui.geometry.OffsetKt.Offset(centerX - (1.1f * halfWidth), baseY - (0.6f * capHeight)), UiUtilsKt.packFloatsRaw(2.2f * halfWidth, 2.2f * capHeight), null, 120);
                    int layerCount = (int) Math.ceil(filled);
                    for (int layer = 0; layer < layerCount; layer++) {
                        float fill = UiUtilsKt.coerceInFloat(filled - layer, 0.0f, 1.0f);
                        // A partly filled layer is lifted by (1 - fill) times the j0 value for 26
                        // above its resting place and settles as fill reaches 1; fill is 1 for
                        // every layer below floor(filled).
                        float layerY = (baseY - (layerHeight * layer)) - (compat.compose.DrawScopes.j0(drawScope, 26.0f) * (1.0f - fill));
                        // Only the last layer of the stack gets the stronger 0.34 blend toward
                        // G0.v_2.d, and it is reached only once filled exceeds layers - 1.
                        int topLayer = layers - 1;
                        long neutral = G0.v_2.b;
                        long blended = G0.S.A(baseColor, 0.28f, neutral);
                        float layerAlpha = alpha * fill;
                        long layerColor = G0.v_2.c(blended, layerAlpha);
                        float left = centerX - halfWidth;
                        // The body box spans layerY - layerHeight to layerY; the next three calls
                        // use boxes 2 * capHeight tall centered on its bottom edge, its top edge,
                        // and its top edge again with the values 0 and 180 and a stroke.
                        long bodyOffset = androidx.compose.ui.geometry.OffsetKt.Offset(left, layerY - layerHeight);
                        float fullWidth = halfWidth * 2.0f;
                        I0.d_2.O(drawScope, layerColor, bodyOffset, UiUtilsKt.packFloatsRaw(fullWidth, layerHeight), 0.0f, null, 120);
                        I0.d_2.L(drawScope, layerColor, androidx.compose.ui.geometry.OffsetKt.Offset(left, layerY - capHeight), UiUtilsKt.packFloatsRaw(fullWidth, capHeight * 2.0f), null, 120);
                        I0.d_2.L(drawScope, G0.v_2.c(G0.S.A(baseColor, layer == topLayer ? 0.34f : 0.12f, G0.v_2.d), layerAlpha), androidx.compose.ui.geometry.OffsetKt.Offset(left, (layerY - layerHeight) - capHeight), UiUtilsKt.packFloatsRaw(fullWidth, capHeight * 2.0f), null, 120);
                        I0.d_2.J0(drawScope, G0.v_2.c(neutral, 0.22f * alpha * fill), 0.0f, 180.0f, false, androidx.compose.ui.geometry.OffsetKt.Offset(left, (layerY - layerHeight) - capHeight), UiUtilsKt.packFloatsRaw(fullWidth, capHeight * 2.0f), compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, 1), 0.0f, 0, 0, null, 30), 832);
                    }
                    index = nextIndex;
                }
                return unit;
            }
            default: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                // Each month gets an equal share of the width as its slot.
                float slotWidth = OverlayUtilsKt.checkedDensityValue(drawScope, "$this$Canvas") / list.size();
                float cornerDp = 3;
                float cornerPx = compat.compose.DrawScopes.j0(drawScope, cornerDp);
                long cornerRadius = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(cornerPx, cornerPx);
                // The dash and gap lengths of 6 go to dashPathEffect as raw values, while the
                // stroke width passes through j0; this call runs once per invoke, before any
                // month.
                float dash = 6;
                I0.d_2.p0(drawScope, RevenuePortColors.dividerColorPacked(), androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, ((float) 1) / 1.0f), OverlayUtilsKt.packSizeFromDensity(drawScope, ((float) 1) / 1.0f), compat.compose.DrawScopes.j0(drawScope, 1), 0, androidx.compose.ui.graphics.PathEffect.Companion.dashPathEffect(new float[]{dash, dash}, 0.0f), 0, 464);
                // Bars fill 62% of the slot, with the rest split evenly as inset: with slotWidth
                // 50, barWidth is 31, inset is 9.5, and month 2 starts at x 109.5.
                float barWidth = 0.62f * slotWidth;
                Iterator iterator = list.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        z7.a_2.G0();
                        throw null;
                    }
                    IcarusMonthPoint icarusMonthPoint = (IcarusMonthPoint) next;
                    float slotStart = index * slotWidth;
                    float inset = (slotWidth - barWidth) / 2.0f;
                    float barX = slotStart + inset;
                    // Reset for each month, then lowered by every segment that is drawn, so the
                    // segments stack upward in list order.
                    float stackTop = F0.f_2.b(compat.compose.DrawScopes.f(drawScope));
                    boolean isSelected = index == ((MutableIntState) state).getIntValue();
                    ArrayList segments = (ArrayList) lookup;
                    for (kotlin.Pair segment : (List<kotlin.Pair>) segments.get(index)) {
                        long segmentColor = G0.v_2.unbox(segment.getFirst());
                        double segmentValue = ((Number) segment.getSecond()).doubleValue();
                        // Segment height is its share of max applied to F0.f_2.b minus the j0
                        // value for 4, and it is then scaled by the animation value.
                        float segmentHeight = (F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) - compat.compose.DrawScopes.j0(drawScope, 4)) * ((float) (segmentValue / max));
                        float scaledHeight = ((Number) animation.getValue()).floatValue() * segmentHeight;
                        // Segments under half a unit are skipped without moving stackTop, so they
                        // leave no gap.
                        if (!(scaledHeight < 0.5f)) {
                            long segmentFill = G0.v_2.c(segmentColor, isSelected ? 1.0f : 0.62f);
                            long segmentOffset = androidx.compose.ui.geometry.OffsetKt.Offset(barX, stackTop - scaledHeight);
                            // The box starts at stackTop - scaledHeight but is 1.5 shorter, with a
                            // minimum of 1, leaving a 1.5 gap above the previous segment: stackTop
                            // 200 and scaledHeight 40 give a box from 160 to 198.5, and stackTop
                            // becomes 160.
                            long segmentSize = UiUtilsKt.packFloatsRaw(barWidth, UiUtilsKt.maxFloat(scaledHeight - 1.5f, 1.0f));
                            stackTop -= scaledHeight;
                            I0.d_2.G0(drawScope, segmentFill, segmentOffset, segmentSize, cornerRadius, null, 240);
                        }
                    }
                    // Months with zero or negative revenue get an extra call with the divider
                    // color, barWidth wide and the j0 value for cornerDp tall, whatever their
                    // segments did.
                    if (icarusMonthPoint.getRevenue() <= 0.0d) {
                        I0.d_2.G0(drawScope, RevenuePortColors.dividerColorPacked(), OverlayUtilsKt.packRelativeOffset(drawScope, cornerDp, F0.f_2.b(compat.compose.DrawScopes.f(drawScope)), barX), UiUtilsKt.packFloatsRaw(barWidth, compat.compose.DrawScopes.j0(drawScope, cornerDp)), cornerRadius, null, 240);
                    }
                    // The selected month gets one more call with G0.v_2.d, barWidth wide and the
                    // j0 value for 2 tall, placed by WaveMath.offsetPosition from the same inputs
                    // as the zero-revenue call.
                    if (isSelected) {
                        I0.d_2.G0(drawScope, G0.v_2.d, WaveMath.offsetPosition(drawScope, cornerDp, F0.f_2.b(compat.compose.DrawScopes.f(drawScope)), barX), UiUtilsKt.packFloatsRaw(barWidth, compat.compose.DrawScopes.j0(drawScope, 2.0f)), cornerRadius, null, 240);
                    }
                    index = nextIndex;
                }
                return unit;
            }
        }
    }
}
