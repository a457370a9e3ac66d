/*
 * Serves five handlers, chosen by variant. Variant 0 paints a dimming gradient with particles
 * placed by a shared phase. Variant 1 paints a ring with an optional glow. Variants 2 and 3 turn a
 * tap's x position into a value for a callback. Any other value draws a right-aligned bar chart.
 * The two Object fields and the long are read by every branch but mean different things per
 * variant, so each branch casts them to the types its constructor supplied.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import java.util.Iterator;
import java.util.List;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.InfiniteTransition;
import app.call.CallIsland;
import kotlin.Pair;
import kotlin.Unit;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import kotlin.jvm.functions.Function1;
import app.gallery.ScreeningRoomKt;
import app.geometry.Offset;
import app.geometry.Size2;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.text.Oscillator;
import compose.canvas.Brush;
import compose.canvas.Color2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.SizeKt;

public final class CanvasDrawLambda2 implements Function1 {
    public final int variant;
    public final Object $allVipIds;
    public final Object $goldPath;
    public final long $background;

    /**
     * Generic constructor: the caller picks the variant, and obj and obj2 must have the types that
     * the chosen branch casts to.
     */
    public CanvasDrawLambda2(int i, long j, Object obj, Object obj2) {
        this.variant = i;
        this.$allVipIds = obj;
        this.$goldPath = obj2;
        this.$background = j;
    }

    public CanvasDrawLambda2(long j, State state, State state2, int i) {
        this.variant = i;
        this.$background = j;
        this.$allVipIds = state;
        this.$goldPath = state2;
    }

    /**
     * Always builds variant 2, with the callback state first and the int state that
     * scaleByProgress reads.
     */
    public CanvasDrawLambda2(State state, long j, MutableIntState mutableIntState) {
        this.variant = 2;
        this.$allVipIds = state;
        this.$background = j;
        this.$goldPath = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj) {
        long j = this.$background;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.$goldPath;
        Object obj3 = this.$allVipIds;
        switch (this.variant) {
            case 0: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                Pair[] stops = new Pair[3];
                long shadeColor = Color2.shadeColor;
                State state = (State) obj3;
                // Stop alphas are 0.15, 0.35 and 0.78 of the state value, so at a value of 1 the
                // last stop has 0.78 alpha and at 0 the whole gradient is transparent.
                stops[0] = new Pair(Float.valueOf(0.0f), new Color2(Color2.copyWithAlpha(shadeColor, ((Number) state.getValue()).floatValue() * 0.15f)));
                stops[1] = new Pair(Float.valueOf(0.5f), new Color2(Color2.copyWithAlpha(shadeColor, ((Number) state.getValue()).floatValue() * 0.35f)));
                stops[2] = new Pair(Float.valueOf(1.0f), new Color2(Color2.copyWithAlpha(shadeColor, ((Number) state.getValue()).floatValue() * 0.78f)));
                DrawScope.drawRect(drawScope, Brush.linearGradient(stops, 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, 0, 126);
                // 22 particles, each with its own horizontal slot, phase and radius.
                for (int i2 = 0; i2 < 22; i2++) {
                    // Spreads x positions in steps of 61 mod 100: index 1 gives 0.61, index 2
                    // gives 0.22 and index 3 gives 0.83, always within 0 to 0.99.
                    float f = (i2 * 61) % 100 / 100.0f;
                    float phase = ((Number) ((State) obj2).getValue()).floatValue();
                    // f2 is one minus the wrapped sum of a per-index offset (0.173 per index) and
                    // an oscillation driven by the shared phase state, so each particle cycles
                    // with its own offset.
                    float f2 = 1.0f - ((0.173f * i2) + Oscillator.oscillate(i2 % 5, 0.12f, 0.5f, phase)) % 1.0f;
                    // Alpha follows (1 - f2) * f2, which peaks at f2 = 0.5. There it is 0.25 * 0.7
                    // * 3 = 0.525 times the state value, fading toward both ends.
                    long particleColor = Color2.copyWithAlpha(j, (1.0f - f2) * (((Number) state.getValue()).floatValue() * 0.7f * f2) * 3.0f);
                    // Radius multipliers cycle through 1.5, 2.5 and 3.5 with index mod 3, and are
                    // then scaled by density.
                    float radiusScale = i2 % 3 + 1.5f;
                    // Y is (f2 * 0.8 + 0.2) of the height, so f2 of 0 maps to 20% down, 0.5 to 60%
                    // and 1 to the bottom.
                    DrawScope.drawCircle(drawScope, particleColor, drawScope.getDensity() * radiusScale, OffsetKt.Offset(OverlayUtilsKt.scaleByDensity(drawScope, f), (f2 * 0.8f + 0.2f) * Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope))), null, 0, 120);
                }
                return unit;
            }
            case 1: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                // The base radius is half the smaller side, which keeps the ring inside a
                // non-square canvas.
                float halfSize = Size2.getMinDimension(compat.compose.DrawScopeCalls.getSize(drawScope2)) / 2.0f;
                float ringScale = CallIsland.getRingScale();
                State state2 = (State) obj3;
                // The glow is skipped while the state value is at or below 0.01. Its alpha is (0.5
                // + ringScale) * value * 0.3, and its radius comes from Oscillator.oscillate over
                // the sine of the second state.
                if (((Number) state2.getValue()).floatValue() > 0.01f) {
                    DrawScope.drawCircle(drawScope2, Color2.copyWithAlpha(j, (0.5f + ringScale) * (((Number) state2.getValue()).floatValue() * 0.3f)), Oscillator.oscillate((float) Math.sin(((Number) ((State) obj2).getValue()).floatValue()), 0.03f, (0.07f * ringScale) + 0.93f, halfSize), 0L, null, 0, 124);
                }
                // Ring alpha goes from 0.55 at value 0 to 1.0 at value 1. Stroke width goes from
                // 1.4 to 2.6 times density, with the ring drawn at 0.9 of halfSize.
                long ringColor = Color2.copyWithAlpha(j, ((Number) state2.getValue()).floatValue() * 0.45f + 0.55f);
                float strokeScale = ((Number) state2.getValue()).floatValue() * 1.2f + 1.4f;
                float strokeWidth = drawScope2.getDensity() * strokeScale;
                DrawScope.drawCircle(drawScope2, ringColor, halfSize * 0.9f, 0L, compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30), 0, 108);
                return unit;
            }
            case 2: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) obj;
                List list = ScreeningRoomKt.playbackSpeeds;
                // The callback is read from the state at tap time, so a replaced callback takes
                // effect without rebuilding this object.
                Function1 callback = (Function1) ((State) obj3).getValue();
                float x = Offset.getX(F0.c_2.unbox(offset));
                // The tap x, the long field and the int state go to scaleByProgress, and its
                // result is handed to the callback.
                callback.invoke(ScreeningRoomKt.scaleByProgress(j, (MutableIntState) obj2, x));
                return unit;
            }
            case 3: {
                // Maps the tap position to a value between 0 and the total length.
                float fraction = Offset.getX(F0.c_2.unbox((androidx.compose.ui.geometry.Offset) obj)) / (int) (compat.compose.PointerInputCalls.size((PointerInputScope) obj2) >> 32);
                long total = this.$background;
                // Example: a tap at x 150 on an area 300 wide with total 1000 gives 500. A tap at
                // 360 gives 1200, which is clamped to 1000, and a negative x clamps to 0.
                Long clamped = UiUtilsKt.coerceIn((long) (fraction * total), 0L, total);
                ((Function1) obj3).invoke(clamped);
                return unit;
            }
            default: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope3 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope3, "$this$Canvas");
                List list2 = (List) obj3;
                // An empty list draws nothing.
                if (!list2.isEmpty()) {
                    // The divisor is at least 1, so all-zero values give zero-height bars, which
                    // are then raised to the minimum height.
                    double total = UiUtilsKt.maxDouble(CollectionsKt.sumOfDouble(list2), 1.0d);
                    float barWidth = compat.compose.DrawScopeCalls.toPx(drawScope3, 7);
                    float freeWidth = Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope3)) - list2.size() * barWidth;
                    int gapCount = list2.size() - 1;
                    // The gap splits the free width among n - 1 gaps (with a divisor of at least
                    // 1) and is capped at toPx(14). Example: width 200, bar width 7 and five bars
                    // leave 165 free; 165 / 4 = 41.25, capped at 14.
                    float gap = UiUtilsKt.minFloat(freeWidth / (gapCount < 1 ? 1 : gapCount), compat.compose.DrawScopeCalls.toPx(drawScope3, 14));
                    float width = Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope3));
                    float barsWidth = list2.size() * barWidth;
                    // Bars are aligned to the right edge.
                    float startX = width - ((list2.size() - 1) * gap + barsWidth);
                    Iterator it = list2.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        // Throws once the index counter overflows past Int.MAX_VALUE.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        double value = ((Number) next).doubleValue();
                        float barHeight = Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope3)) * (float) (value / total);
                        // Height scales with the value's share of the total and with the
                        // Animatable progress, but never falls below toPx(3), so zero values stay
                        // visible.
                        float shownHeight = UiUtilsKt.maxFloat(((Number) ((Animatable) obj2).getValue()).floatValue() * barHeight, compat.compose.DrawScopeCalls.toPx(drawScope3, 3));
                        // Only the last bar is fully opaque; the others use 0.28 alpha.
                        long barColor = Color2.copyWithAlpha(j, index == CollectionsKt.getLastIndex(list2) ? 1.0f : 0.28f);
                        long topLeft = OffsetKt.Offset((barWidth + gap) * index + startX, Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope3)) - shownHeight);
                        long barSize = SizeKt.Size(barWidth, shownHeight);
                        // A corner radius of half the bar width rounds the ends into full caps.
                        float radius = barWidth / 2;
                        DrawScope.drawRoundRect(drawScope3, barColor, topLeft, barSize, CornerRadiusKt.CornerRadius(radius, radius), null, 240);
                        index = nextIndex;
                    }
                }
                return unit;
            }
        }
    }
}
