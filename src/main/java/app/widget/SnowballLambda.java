/*
 * Draws two text lines into a column: a small label in faintColor, then a 14sp message in
 * mutedColor. Unlike the other lambdas here, it has no skip check, so it draws on every call and
 * traces when tracing runs.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.layout.ColumnScope;
import app.text.FontWeightValue;
import androidx.glance.text.TextStyle;
import app.tls.ComposeHelpers;
import app.units.FontRegistry;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class SnowballLambda implements Function3 {
    public static final SnowballLambda INSTANCE = new SnowballLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.glance.layout.ColumnScope columnScope = (androidx.glance.layout.ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int i = ((Number) obj3).intValue();
        // A null column receiver throws here, before any text is drawn.
        Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(586493174, i, -1, "global.tar.greatsage.widget.ComposableSingletons$SnowballWidgetKt.lambda-1.<anonymous> (SnowballWidget.kt:131)");
        }
        // These are the same label values that labelStyle in Widgets uses: 10sp, weight 500, last
        // argument 120.
        ComposeHelpers.Text("SNOWBALL", null, app.text.TextStyle.a(Snowball.faintColor, new FontRegistry(TextUnitKt.getSp(10)), new FontWeightValue(500), null, 120), 0, composer, 6, 10);
        // The message style sets only color and a 14sp size, passing null weight and 124 as the
        // last argument.
        ComposeHelpers.Text("Open Snowball once to bring the world here.", null, app.text.TextStyle.a(Snowball.mutedColor, new FontRegistry(TextUnitKt.getSp(14)), null, null, 124), 0, composer, 6, 10);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
