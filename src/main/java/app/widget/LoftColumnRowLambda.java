/*
 * Content lambda shared by two widgets and chosen by kind. Kind 0 fills a Loft column: a small
 * caption, the title, the subtitle, a weighted spacer and a SectionLambda row given the playing
 * flag. Any other kind fills a Snowball row with the bold title and, when present, the subtitle.
 * Each branch casts its first argument to its own scope, so the kind must match the scope it is
 * invoked in.
 */
package app.widget;

import app.ui.screens3.SectionLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.glance.unit.ColorProvider;
import app.tls.ComposeHelpers;
import app.tls.UiHelpersKt;
import kotlin.jvm.functions.Function3;
import androidx.glance.GlanceModifier;
import app.layout.ColumnScope;
import androidx.compose.ui.unit.Dp;
import layout.Padding;
import app.layout.RowScope;
import app.compose.util.RebuildScreenKt;
import kotlin.Unit;
import app.text.FontWeightValue;
import app.typography.TextStyle2;
import app.units.FontRegistry;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class LoftColumnRowLambda implements Function3 {
    public final int kind;
    public final String title;
    public final String subtitle;
    /**
     * In the Loft branch it is only passed on to SectionLambda; in the Snowball branch it hides
     * the subtitle when true.
     */
    public final boolean playing;

    public LoftColumnRowLambda(int i, String str2, String str3, boolean z) {
        this.kind = i;
        this.title = str2;
        this.subtitle = str3;
        this.playing = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The switch reads the kind fixed at construction, so one instance always renders the same
        // layout.
        switch (kind) {
            case 0:
                androidx.glance.layout.ColumnScope columnScope = (androidx.glance.layout.ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Throws when the column scope is null, before anything is emitted.
                Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1143153717, intValue, -1, "global.tar.greatsage.widget.Loft.<anonymous>.<anonymous> (MusicWidget.kt:149)");
                }
                ColorProvider dimmed = LoftWidgets.dimmedColor;
                long intToSp = TextUnitKt.getSp(10);
                FontRegistry fontSize = new FontRegistry(intToSp);
                // Fixed 10 sp caption in the dimmed colour, above the title.
                ComposeHelpers.Text("THE LOFT", null, app.text.TextStyle.a(dimmed, fontSize, null, null, 124), 0, composer, 6, 10);
                GlanceModifier modifierFactory = GlanceModifier.Companion;
                ComposeHelpers.Spacer(UiHelpersKt.withPadding(modifierFactory, 4), composer, 0);
                ColorProvider primary = LoftWidgets.primaryColor;
                long intToSp2 = TextUnitKt.getSp(19);
                // The title is 19 sp at weight 700 in the primary colour; the subtitle below uses
                // 13 sp in the dimmed colour.
                androidx.glance.text.TextStyle textStyle2 = app.text.TextStyle.a(primary, new FontRegistry(intToSp2), new FontWeightValue(700), null, 120);
                String str3 = this.title;
                ComposeHelpers.Text(str3, null, textStyle2, 1, composer, 3072, 2);
                long intToSp3 = TextUnitKt.getSp(13);
                androidx.glance.text.TextStyle textStyle3 = app.text.TextStyle.a(dimmed, new FontRegistry(intToSp3), null, null, 124);
                String str4 = this.subtitle;
                ComposeHelpers.Text(str4, null, textStyle3, 1, composer, 3072, 2);
                // A spacer with defaultWeight takes the column's leftover height, so the following
                // row sits at the bottom of the card.
                ComposeHelpers.Spacer(columnScope.defaultWeight(modifierFactory), composer, 0);
                // The row content is remembered through rememberComposableLambda and gets the
                // playing flag through SectionLambda with kind 2.
                android.support.v4.media.session.b_2.n(null, 0, 1, ComposableLambdaKt.rememberComposableLambda(-1860886481, true, new SectionLambda(2, this.playing), composer, 54), composer, 3072, 3);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.glance.layout.RowScope rowScope = (androidx.glance.layout.RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Row");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-444318609, intValue2, -1, "global.tar.greatsage.widget.Snowball.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SnowballWidget.kt:149)");
                }
                ColorProvider base = Snowball.baseColor;
                long intToSp4 = TextUnitKt.getSp(18);
                // Snowball title: 18 sp, weight 700, in the base colour.
                androidx.glance.text.TextStyle textStyle4 = app.text.TextStyle.a(base, new FontRegistry(intToSp4), new FontWeightValue(700), null, 120);
                String str5 = this.title;
                ComposeHelpers.Text(str5, null, textStyle4, 1, composer2, 3072, 2);
                String str6 = this.subtitle;
                // The subtitle is only shown while nothing is playing
                if (str6.length() > 0 && !this.playing) {
                    ColorProvider muted = Snowball.mutedColor;
                    long intToSp5 = TextUnitKt.getSp(12);
                    androidx.glance.text.TextStyle textStyle5 = app.text.TextStyle.a(muted, new FontRegistry(intToSp5), new FontWeightValue(500), null, 120);
                    float zero = 0;
                    Dp m$4 = RebuildScreenKt.paddingDp(zero);
                    Dp m$5 = RebuildScreenKt.paddingDp(zero);
                    Dp m$6 = RebuildScreenKt.paddingDp(zero);
                    // Only the last of the four padding values is non-zero, 2 dp.
                    Dp m$7 = RebuildScreenKt.paddingDp(2);
                    ComposeHelpers.Text(str6, new Padding(m$4, m$5, m$6, m$7), textStyle5, 1, composer2, 3072, 0);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
