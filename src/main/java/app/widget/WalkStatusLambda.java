/*
 * Draws the status card for a walk in progress from a Walk value, picking one of two bodies by
 * mode. The outer body (any mode other than 0) puts a header row, built by a fresh mode 0
 * instance, on top. Below a weighted spacer it shows the distance in kilometres, a line with the
 * goal or the start time, and a progress bar. The header row shows a run or walk icon and label,
 * both chosen by walk.run.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.ColumnScope;
import androidx.glance.layout.RowScope;

import app.tls.ComposeHelpers;
import app.tls.UiHelpersKt;
import androidx.glance.unit.ColorProvider;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class WalkStatusLambda implements Function3 {
    public final int mode;
    /**
     * Both bodies read this value's fields directly, so it must not be null.
     */
    public final Walk walk;

    public WalkStatusLambda(Walk walk, int mode) {
        this.mode = mode;
        this.walk = walk;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0: {
                RowScope Row = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Row, "$this$Row");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-545999106, intValue, -1, "global.tar.greatsage.widget.Walk.<anonymous>.<anonymous>.<anonymous> (Widgets.kt:146)");
                }
                Walk walk = this.walk;
                // The icon and the label both follow walk.run, so a run always pairs RUNNING with
                // the run icon.
                int iconRes = walk.run ? 2131231262 : 2131231366;
                ColorProvider accent = Widgets.accentBrush;
                Widgets.Icon(iconRes, 16, accent, composer, 48, 0);
                ComposeHelpers.Spacer(UiHelpersKt.paddingOf(6), composer, 0);
                ComposeHelpers.Text(walk.run ? "RUNNING" : "WALKING", null, Widgets.labelStyle(accent), 0, composer, 0, 10);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope Column = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Column, "$this$Column");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(709751194, intValue2, -1, "global.tar.greatsage.widget.Walk.<anonymous>.<anonymous> (Widgets.kt:145)");
                }
                Walk walk2 = this.walk;
                android.support.v4.media.session.b_2.n(null, 0, 1, ComposableLambdaKt.rememberComposableLambda(-545999106, true, new WalkStatusLambda(walk2, 0), composer2, 54), composer2, 3072, 3);
                GlanceModifier.Companion companion = GlanceModifier.Companion;
                ComposeHelpers.Spacer(Column.defaultWeight(companion), composer2, 0);
                // The distance in metres is divided by 1000 and printed with two decimals, so 3000
                // m reads "3.00 km". String.format uses the default locale, so the decimal mark
                // may be a comma.
                ComposeHelpers.Text(String.format("%.2f km", Arrays.copyOf(new Object[]{Double.valueOf(walk2.distanceM / 1000)}, 1)), null, Widgets.bodyStyle$default(30.0f, null, 700, 2), 0, composer2, 0, 10);
                double d = walk2.goalMin;
                long j = walk2.startedAt;
                // With a positive goal the line reads "of 30 min · " plus the start time, and the
                // int cast cuts the goal to a whole number, so 30.9 shows as 30. A goal of zero or
                // less reads "since " plus the start time.
                ComposeHelpers.Text(d > 0.0d ? "of " + ((int) d) + " min · " + Widgets.formatTime(j) : "since ".concat(Widgets.formatTime(j)), null, Widgets.bodyStyle$default(12.0f, Widgets.baseBrush, 0, 4), 1, composer2, 3072, 2);
                ComposeHelpers.Spacer(UiHelpersKt.withPadding(companion, 10), composer2, 0);
                // Progress is clamped to the range 0 to 1 before drawing, so 1.3 draws a full bar
                // and -0.2 an empty one.
                float fCoerceInFloat = RangesKt.coerceIn(walk2.progress, 0.0f, 1.0f);
                GlanceModifier function1WithPadding = UiHelpersKt.withPadding(UiHelpersKt.withNavigationPadding(companion), 5);
                ColorProvider barColor = Widgets.accentBrush;
                // The track colour is a fixed value, while the filled part of the bar uses the
                // accent brush.
                long trackColor = ColorKt.Color(654311423);
                UiHelpersKt.progressBar(fCoerceInFloat, function1WithPadding, barColor, o2.h_2.a(trackColor), composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
