/*
 * Draws a 60-day activity strip onto a Canvas: a thin baseline across the middle, one rounded bar
 * per day with activity, and a marker line for today. Bar height scales with that day's count
 * relative to the busiest day, and bar colour comes from that day's status string. The constructor
 * captures the stats, the status map, five colours and a progress state. Each draw reads the
 * current date and the progress value, so a redraw picks up a new day and the marker's opacity
 * follows the state.
 */
package app.ui.screens3;

import androidx.compose.runtime.State;

import app.motion.Easing;
import kotlin.Unit;
import app.drawing.DrawScope;
import kotlin.jvm.functions.Function1;
import app.geometry.Size2;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import collections.CollectionUtils;
import compose.canvas.Color2;

import java.time.LocalDate;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class HeatmapDrawer implements Function1 {
    public final long backgroundColor;
    public final State animatedProgress;
    /**
     * Looked up by LocalDate and holding status strings. Days without an entry get the neutral
     * colour.
     */
    public final Map statusMap;
    public final BlackBoxStats dayStats;
    public final long neutralColor;
    public final long todayColor;
    public final long positiveColor;
    public final long mixedColor;
    public final long negativeColor;

    public HeatmapDrawer(BlackBoxStats blackBoxStats, long j, Map map, long j2, long j3, long j4, long j5, long j6, State state) {
        this.dayStats = blackBoxStats;

        this.backgroundColor = j;
        this.statusMap = map;
        this.positiveColor = j2;
        this.mixedColor = j3;
        this.negativeColor = j4;
        this.neutralColor = j5;
        this.todayColor = j6;
        this.animatedProgress = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        LocalDate localDateNow = LocalDate.now();
        int i = 60;
        // Column width is the canvas width divided by 60, and each bar takes 60% of its column. On
        // a 600 px canvas each column is 10 px and each bar 6 px.
        float fWidth2 = Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope)) / 60;
        float f = fWidth2 * 0.6f;
        float fHeight = Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope)) / 2;
        Map map = this.dayStats.byDay;
        Integer num = (Integer) CollectionUtils.maxOrNull(map.values());
        // Falls back to 1 when no day has data and is clamped to at least 1, so the scaling below
        // never divides by zero.
        int iIntValue = num != null ? num.intValue() : 1;
        if (iIntValue < 1) {
            iIntValue = 1;
        }
        float f2 = fHeight;
        long jCreateOffset = androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, f2);
        long jPackSizeFromDensity = OverlayUtilsKt.packSizeFromDensity(drawScope, fHeight);
        float f3 = 1;
        long j = this.backgroundColor;
        float fPx = compat.compose.DrawScopeCalls.toPx(drawScope, f3);
        int i2 = 496;
        DrawScope.drawLine$default(drawScope, j, jCreateOffset, jPackSizeFromDensity, fPx, 0, null, 0, 496);
        int i3 = 0;
        while (i3 < i) {
            // Column i holds the day 59 - i days ago, so column 0 is 59 days back and column 59 is
            // today.
            LocalDate localDateMinusDays = localDateNow.minusDays(59 - i3);
            Integer num2 = (Integer) map.get(localDateMinusDays);
            int iIntValue2 = num2 != null ? num2.intValue() : 0;
            // Days with a zero or missing count get no bar at all.
            if (iIntValue2 != 0) {
                // Half-height of the bar is a 0.25 floor plus up to 0.75 scaled by count over max,
                // times half the canvas height. Count 2 with max 4 gives 0.625 of the half-height,
                // and the busiest day reaches the full half-height.
                float fHeight2 = ((iIntValue2 * 0.75f) / iIntValue + 0.25f) * (Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope)) / 2);
                String str = (String) this.statusMap.get(localDateMinusDays);
                long j4;
                if (str != null) {
                    // The hash-code switch only picks which string to compare. Any status other
                    // than negative, positive or mixed, including null, falls to the neutral
                    // colour.
                    int iHashCode = str.hashCode();
                    if (iHashCode != 103910395) {
                        if (iHashCode != 747805177) {
                            if (iHashCode == 921111605 && str.equals("negative")) {
                                j4 = this.negativeColor;
                            } else {
                                j4 = this.neutralColor;
                            }
                        } else if (str.equals("positive")) {
                            j4 = this.positiveColor;
                        } else {
                            j4 = this.neutralColor;
                        }
                    } else if (str.equals("mixed")) {
                        j4 = this.mixedColor;
                    } else {
                        j4 = this.neutralColor;
                    }
                } else {
                    j4 = this.neutralColor;
                }
                // Centres the bar in its column and on the midline. With 10 px columns and 6 px
                // bars, column 3 starts at x = 2 + 30 = 32. The top sits one half-height above the
                // middle, and the size spans twice that.
                long offset = androidx.compose.ui.geometry.OffsetKt.Offset(((fWidth2 - f) / 2) + (i3 * fWidth2), f2 - fHeight2);
                long packFloatsRaw = UiUtilsKt.packFloatsRaw(f, fHeight2 * 2);
                float f4 = f / 2;
                // A corner radius of half the bar width rounds both ends fully.
                long cornerRadius = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(f4, f4);
                DrawScope.drawRoundRect$default(drawScope, j4, offset, packFloatsRaw, cornerRadius, null, 240);
            }
            i3++;
            i = 60;
        }
        float fFloatValue = ((Number) this.animatedProgress.getValue()).floatValue();
        long jCopyAlpha = Color2.copyAlpha(this.todayColor, fFloatValue);
        float f5 = fWidth2 / 2;
        // Today's marker sits at the centre of the last column, at width minus half a column, with
        // its alpha taken from the progress state.
        float fWidth3 = Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope)) - f5;
        float fPx2 = compat.compose.DrawScopeCalls.toPx(drawScope, (float) 1.5d);
        DrawScope.drawLine$default(drawScope, jCopyAlpha, androidx.compose.ui.geometry.OffsetKt.Offset(fWidth3, 0.0f), Easing.endPoint(drawScope, com.google.mediapipe.tasks.components.containers.a_2.c(drawScope, f5)), fPx2, 0, null, 0, i2);
        return Unit.INSTANCE;
    }
}
