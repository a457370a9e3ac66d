/*
 * Fills a box-scoped slot with a fixed icon: it loads a painter for one drawable resource and
 * hands it, with the RebuildColors.accentMuted tint and a 22-unit modifier, to w0.k1_2.a. When the
 * change flags report nothing new and the composer allows skipping, it reuses the previous output
 * instead. Trace markers wrap the work only while tracing runs.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.chart.ArtImageKt;

public final class IconPreviewLambda implements kotlin.jvm.functions.Function3 {
    public static final IconPreviewLambda INSTANCE = new IconPreviewLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxScope rowScope = (androidx.compose.foundation.layout.BoxScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // A null receiver throws at once, before any composer call is made; the icon itself never
        // uses the scope.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$Tap");
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1297197236, changed, -1, "global.tar.greatsage.ui.screens.mast.ComposableSingletons$RebuildScreenKt.lambda-1.<anonymous> (RebuildScreen.kt:155)");
            }
            androidx.compose.ui.graphics.painter.Painter painter = ArtImageKt.loadPainter(2131231152, 0, composer);
            RebuildColors.INSTANCE.getClass();
            long tint = RebuildColors.accentMuted;
            w0.k1_2.a(painter, null, androidx.compose.foundation.layout.c_2.o(androidx.compose.ui.Modifier.Companion, 22), tint, composer, 3504, 0);
            // The end marker is emitted only while tracing is active, matching the start call
            // above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
