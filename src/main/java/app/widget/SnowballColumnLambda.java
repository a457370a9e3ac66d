/*
 * Builds the snowball text overlay in two nested layers chosen by $r8$classId. The default case
 * draws a padded full-width column with a background image and places a class 0 instance inside
 * it. Class 0 draws the headline through SnowballContent, a progress bar for the current station
 * and, in wide mode only, a muted detail line. The station may be null, but the state is read
 * without a null check.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.scene3.SnowStation;
import app.scene3.SnowWorldState;
import androidx.glance.layout.ColumnScope;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.unit.TextUnitKt;

public final class SnowballColumnLambda implements Function3 {
    public final int $r8$classId;
    public final SnowStation station;
    public final SnowWorldState state;
    public final boolean wide;

    public SnowballColumnLambda(SnowStation snowStation, SnowWorldState snowWorldState, boolean z, int i) {
        this.$r8$classId = i;
        this.station = snowStation;
        this.state = snowWorldState;
        this.wide = z;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.$r8$classId;
        Object obj4 = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1563411437, intValue, -1, "global.tar.greatsage.widget.Snowball.<anonymous>.<anonymous>.<anonymous> (SnowballWidget.kt:142)");
                }
                SnowWorldState snowWorldState = this.state;
                SnowStation snowStation = this.station;
                String str;
                // The headline comes from the station's figure unless it is blank; a blank figure
                // or no station falls back to state.nextGate.
                if (snowStation != null) {
                    str = snowStation.figure;
                    if (kotlin.text.StringsKt.isBlank(str)) {
                        str = null;
                    }
                    if (str == null) {
                        str = snowWorldState.nextGate;
                    }
                } else {
                    str = snowWorldState.nextGate;
                }
                // split "<title> of <rest>" into the headline and its suffix
                int indexOf = F7.StringsKt.K1(str, " of ", 0, false, 6);
                kotlin.Pair pair;
                // With position 6 for "Keeper of the Pass", the first part is "Keeper" and the
                // second " of the Pass", which keeps the separator. A position of 0 or less keeps
                // the whole string with an empty suffix, so text starting with " of " is not
                // split.
                if (indexOf > 0) {
                    String substring = str.substring(0, indexOf);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    String substring2 = str.substring(indexOf);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                    pair = new kotlin.Pair(substring, substring2);
                } else {
                    pair = new kotlin.Pair(str, "");
                }
                String str2 = (String) pair.getFirst();
                String str3 = (String) pair.getSecond();
                androidx.glance.GlanceModifier.Companion modifierDefaults = androidx.glance.GlanceModifier.Companion;
                androidx.glance.GlanceModifier fullWidth = androidx.glance.layout.SizeModifiersKt.fillMaxWidth(modifierDefaults);
                // The full-width row holds a class 1 SnowballContent that receives the station,
                // both parts and the wide flag.
                android.support.v4.media.session.b_2.n(fullWidth, 0, 1, ComposableLambdaKt.rememberComposableLambda(1309849865, true, new SnowballContent(snowStation, str2, str3, this.wide, 1), composer, 54), composer, 3072, 2);
                float f = 6;
                g8.k.P(g8.c_2.T(modifierDefaults, f), composer, 0);
                // Progress is the station's p clamped to 0..1, so 1.3 shows as 1.0 and -0.2 as 0;
                // with no station it shows 0.
                float coerceInFloat = kotlin.ranges.RangesKt.coerceIn((float) (snowStation != null ? snowStation.p : 0.0d), 0.0f, 1.0f);
                androidx.glance.GlanceModifier progressModifier = g8.c_2.T(androidx.glance.layout.SizeModifiersKt.fillMaxWidth(modifierDefaults), 4);
                androidx.glance.unit.ColorProvider progressColor = Snowball.accentColor;
                long trackColor = androidx.compose.ui.graphics.ColorKt.Color(872415231);
                g8.c_2.f(coerceInFloat, progressModifier, progressColor, o2.h_2.a(trackColor), composer, 0);
                String str4 = "";
                // The wide detail joins the trimmed suffix unless it is blank (for example "of the
                // Pass") and "N days left" only when daysLeft is above 0; null parts are filtered
                // out before joining with " · ". In narrow mode str4 stays empty and no detail is
                // drawn.
                if (this.wide) {
                    String obj5 = kotlin.text.StringsKt.trim(str3).toString();
                    if (kotlin.text.StringsKt.isBlank(obj5)) {
                        obj5 = null;
                    }
                    Number valueOf = snowWorldState.daysLeft > 0 ? Integer.valueOf(snowWorldState.daysLeft) : null;
                    str4 = j7.q_2.r1(kotlin.collections.ArraysKt.filterNotNull(new String[]{obj5, valueOf != null ? q0.i_2.o(valueOf.intValue(), " days left") : null}), " · ", null, null, null, 62);
                }
                // The gap and the detail text are added only when there is detail to show, in the
                // muted colour at 11 sp.
                if (str4.length() > 0) {
                    g8.k.P(g8.c_2.T(modifierDefaults, f), composer, 0);
                    androidx.glance.unit.ColorProvider textColor = Snowball.mutedColor;
                    long sp = TextUnitKt.getSp(11);
                    app.units.FontRegistry fontSize = new app.units.FontRegistry(sp);
                    androidx.glance.text.TextStyle textStyle = app.text.TextStyle.a(textColor, fontSize, null, null, 124);
                    g8.k.Q(str4, null, textStyle, 1, composer, 3072, 2);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return obj4;
            default:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope2, "$this$Column");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1777617955, intValue2, -1, "global.tar.greatsage.widget.Snowball.<anonymous>.<anonymous> (SnowballWidget.kt:140)");
                }
                // The outer layer uses the same background image resource as the canvas
                // placeholder, padded 14 and 9.
                androidx.glance.GlanceModifier padSymmetric = app.compose.util.RebuildScreenKt.padSymmetric(B.f_2.R(androidx.glance.layout.SizeModifiersKt.fillMaxWidth(androidx.glance.GlanceModifier.Companion), new androidx.glance.AndroidResourceImageProvider(2131231520)), 14, 9);
                // The nested class 0 instance is remembered under key 1563411437, which matches
                // the trace key in case 0.
                a.a_2.a(padSymmetric, 0, 0, ComposableLambdaKt.rememberComposableLambda(1563411437, true, new SnowballColumnLambda(this.station, this.state, this.wide, 0), composer2, 54), composer2, 3072, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return obj4;
        }
    }
}
