/*
 * Draws the session list as a bar chart inside a Compose DrawScope. It first draws reference lines
 * at the 240- and 480-minute heights and a baseline. It then draws one rounded bar per SleepEntry,
 * with height set by duration and scaled by the progress animation, and color chosen from duration
 * and quality. When selectedIndex holds an index, the other bars are dimmed and the selected bar
 * gets a duration label above it. An "8h" axis label is drawn last. Colors, text measurer,
 * animation and selection all come from the caller, and each call redraws from them.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import app.dashboard.SleepEntry;
import app.ui.components.DictateScreenKt;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.theme.AppFonts;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class SessionTimelineCanvas implements Function1 {

    public final long defaultColor;

    public final long labelColor;

    public final long longColor;
    public final long accentColor;
    public final long shortColor;
    public final MutableState selectedIndex;
    public final List sessions;
    public final androidx.compose.animation.core.Animatable progress;
    public final androidx.compose.ui.text.TextMeasurer textMeasurer;

    public SessionTimelineCanvas(List list, long j, androidx.compose.ui.text.TextMeasurer textMeasurer, long j2, androidx.compose.animation.core.Animatable progress, long j3, long j4, long j5, MutableState mutableState) {
        this.sessions = list;
        this.accentColor = j;
        this.textMeasurer = textMeasurer;
        this.defaultColor = j2;
        this.progress = progress;
        this.shortColor = j3;
        this.longColor = j4;
        this.labelColor = j5;
        this.selectedIndex = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        List list = this.sessions;
        int size = list.size();
        float fY = OverlayUtilsKt.slotWidth(drawScope, 7.0f);
        // Each bar takes 52% of its slot width. The rest is left as a gap, split evenly on both
        // sides in f5.
        float f = 0.52f * fY;
        float fJ0 = compat.compose.DrawScopes.j0(drawScope, 22);
        float fBottom = F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) - fJ0;
        long j = this.accentColor;
        float strokeWidth = 1;
        // Guide lines at 4h and 8h, plus the baseline
        I0.d_2.p0(drawScope, G0.v_2.c(j, 0.08f), androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, DictateScreenKt.minutesToY(fJ0, fBottom, 240.0f)), androidx.compose.ui.geometry.OffsetKt.Offset(F0.f_2.e(compat.compose.DrawScopes.f(drawScope)), DictateScreenKt.minutesToY(fJ0, fBottom, 240.0f)), compat.compose.DrawScopes.j0(drawScope, strokeWidth), 0, null, 0, 496);
        I0.d_2.p0(drawScope, G0.v_2.c(j, 0.22f), androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, DictateScreenKt.minutesToY(fJ0, fBottom, 480.0f)), androidx.compose.ui.geometry.OffsetKt.Offset(F0.f_2.e(compat.compose.DrawScopes.f(drawScope)), DictateScreenKt.minutesToY(fJ0, fBottom, 480.0f)), compat.compose.DrawScopes.j0(drawScope, strokeWidth), 0, null, 0, 496);
        I0.d_2.p0(drawScope, G0.v_2.c(j, 0.14f), androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) - 0.5f), androidx.compose.ui.geometry.OffsetKt.Offset(F0.f_2.e(compat.compose.DrawScopes.f(drawScope)), F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) - 0.5f), compat.compose.DrawScopes.j0(drawScope, strokeWidth), 0, null, 0, 496);
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            // i only goes negative after int overflow, which throws instead of drawing at a
            // wrapped index.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            SleepEntry sleepEntry = (SleepEntry) next;
            Integer durationMin = sleepEntry.durationMin;
            // A null duration is drawn as 0 minutes, which also selects shortColor below.
            float f2 = durationMin != null ? durationMin.intValue() : 0;
            // Height is duration over 600 minutes, clamped to 3%..100% of fBottom. For example,
            // 300 minutes gives half height, 0 minutes still gives a 3% sliver, and 900 minutes is
            // capped at full height.
            float fN = UiUtilsKt.coerceIn(f2 / 600.0f, 0.03f, 1.0f) * fBottom;
            // Multiplying by the progress value makes bars grow in as the animation runs; at
            // progress 0 they have zero height.
            float fFloatValue = ((Number) this.progress.getValue()).floatValue() * fN;
            float f4 = 2;
            // Centers the bar in its slot and right-aligns the list on the last 7 slots. With 10
            // entries, index 3 lands in slot 0 and indexes 0-2 get negative x. With 4 entries,
            // index 0 starts at slot 3.
            float f5 = ((fY - f) / f4) + ((i - (size - 7)) * fY);
            // Under 360 minutes gives shortColor. Otherwise, quality "good" or at least 480
            // minutes gives longColor. For example, 400 minutes with any other quality gets
            // defaultColor.
            long j2 = f2 < 360.0f ? this.shortColor : (sleepEntry.quality.equals("good") || f2 >= 480.0f) ? this.longColor : this.defaultColor;
            MutableState mutableState = this.selectedIndex;
            // Dimming applies only when some index is selected and it is not this one; with no
            // selection, every bar is fully opaque.
            boolean z = (mutableState.getValue() == null || ((Integer) mutableState.getValue()).intValue() == i) ? false : true;
            float f9 = f / f4;
            // Capping the radius at half the bar width keeps the corners from overlapping on
            // narrow bars.
            float cornerRadius = UiUtilsKt.coerceAtMost(compat.compose.DrawScopes.j0(drawScope, 5), f9);
            // f11 is the bar's top edge, and it is also used to place the label above the bar.
            float f11 = F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) - fFloatValue;
            androidx.compose.ui.graphics.Path barPath = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
            long cornerZero = F0.a_2.a_3;
            barPath.addRoundRect(F0.e_2.roundRect(f5, f11, f5 + f, F0.f_2.b(compat.compose.DrawScopes.f(drawScope)), androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(cornerRadius, cornerRadius), androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(cornerRadius, cornerRadius), cornerZero, cornerZero), androidx.compose.ui.graphics.Path.Direction.CounterClockwise);
            I0.d_2.H(drawScope, barPath, j2, z ? 0.35f : 1.0f, null, 56);
            MutableState mutableState2 = this.selectedIndex;
            if (mutableState2.getValue() != null && ((Integer) mutableState2.getValue()).intValue() == i) {
                float f12 = 60;
                // Hours and minutes come from truncating division and remainder by 60: 425 minutes
                // gives 7 and 5.
                String strU = OverlayUtilsKt.concatMixed("h ", (int) (f2 / f12), (int) (f2 % f12), "m");
                androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.defaultFamily;
                androidx.compose.ui.text.TextLayoutResult labelLayout = compat.compose.TextMeasures.measure$default(this.textMeasurer, strU, compat.compose.TextStyleCtor.create(this.labelColor, TextUnitKt.getSp(12), androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, fontFamily, null, 0L, null, 0, 0L, null, null, 0, 0, 16777176), 0, 1020);
                // Width sits in the upper 32 bits of the packed size and height in the lower 32,
                // as the shift and mask below read them.
                long j3 = compat.compose.TextLayouts.packedSize(labelLayout);
                float labelWidth = compat.compose.DrawScopes.j0(drawScope, 12) + ((int) (j3 >> 32));
                float f14 = 6;
                float labelHeight = compat.compose.DrawScopes.j0(drawScope, f14) + ((int) (j3 & 4294967295L));
                // Centers the label on the bar's middle, then clamps it between 0 and fE less the
                // label width so labels on edge bars stay in range.
                float fN2 = UiUtilsKt.coerceIn((f5 + f9) - (labelWidth / f4), 0.0f, F0.f_2.e(compat.compose.DrawScopes.f(drawScope)) - labelWidth);
                // The label sits one gap above the bar top but is never placed above 0.
                float fE = UiUtilsKt.coerceAtLeast((f11 - labelHeight) - compat.compose.DrawScopes.j0(drawScope, f14), 0.0f);
                I0.d_2.G0(drawScope, j, androidx.compose.ui.geometry.OffsetKt.Offset(fN2, fE), SizeKt.Size(labelWidth, labelHeight), androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(labelHeight / f4, labelHeight / f4), null, 240);
                A3.f_2.X(drawScope, labelLayout, OverlayUtilsKt.offsetOf(drawScope, 3, fE, compat.compose.DrawScopes.j0(drawScope, f14) + fN2), 0.0f, 250);
            }
            i = i2;
        }
        androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.defaultFamily;
        androidx.compose.ui.text.TextLayoutResult axisLayout = compat.compose.TextMeasures.measure$default(this.textMeasurer, "8h", compat.compose.TextStyleCtor.create(this.defaultColor, TextUnitKt.getSp(10), null, null, fontFamily, null, 0L, null, 0, 0L, null, null, 0, 0, 16777180), 0, 1020);
        float fE2 = F0.f_2.e(compat.compose.DrawScopes.f(drawScope));
        long j4 = compat.compose.TextLayouts.packedSize(axisLayout);
        // The axis label is set to end at the 480-minute line and at fE2 by subtracting its
        // measured height and width.
        A3.f_2.X(drawScope, axisLayout, OverlayUtilsKt.offsetOf(drawScope, 2, DictateScreenKt.minutesToY(fJ0, fBottom, 480.0f) - ((int) (j4 & 4294967295L)), fE2 - ((int) (j4 >> 32))), 0.0f, 250);
        return Unit.INSTANCE;
    }
}
