/*
 * Fills a row with a 15-unit icon from $iconRes, a g8.k.P call and $text styled through
 * Widgets.bodyStyle with 13.5f and 700. The icon and the text share one tint chosen by $highlight.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.glance.layout.RowScope;
import kotlin.jvm.functions.Function3;

public final class PillLambda implements Function3 {
    public final boolean $highlight;
    public final int $iconRes;
    public final String $text;

    public PillLambda(String str, int i, boolean z) {
        this.$iconRes = i;
        this.$highlight = z;
        this.$text = str;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope row = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // A null row scope fails here, before anything is drawn.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(row, "$this$Row");
        // The trace start and end calls run only while a composition trace is active, and they
        // must stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-11557292, intValue, -1, "global.tar.greatsage.widget.Pill.<anonymous> (Widgets.kt:176)");
        }
        // When highlight is true both tints use the fixed Color(4278914062L), and otherwise
        // G0.v_2.d; the same conditional is repeated for the icon and the text, so the two always
        // match.
        boolean z = this.$highlight;
        Widgets.Icon(this.$iconRes, 15, o2.h_2.a(z ? androidx.compose.ui.graphics.ColorKt.Color(4278914062L) : G0.v_2.d), composer, 48, 0);
        g8.k.P(g8.c_2.d0(6), composer, 0);
        g8.k.Q(this.$text, null, Widgets.bodyStyle(13.5f, o2.h_2.a(z ? androidx.compose.ui.graphics.ColorKt.Color(4278914062L) : G0.v_2.d), 700), 0, composer, 0, 10);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
