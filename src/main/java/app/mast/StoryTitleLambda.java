/*
 * Supplies the caption "The story" for a box-scoped slot, passing it with
 * RebuildColors.accentMuted, a 13 sp size and the app font family to u3_2.b. Like the neighbouring
 * slot bodies, it reuses the previous output when the change flags and the composer allow
 * skipping. Otherwise it wraps the work in trace markers while tracing runs.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppFonts;
import w0.u3_2;
import androidx.compose.ui.unit.TextUnitKt;

public final class StoryTitleLambda implements kotlin.jvm.functions.Function3 {
    public static final StoryTitleLambda INSTANCE = new StoryTitleLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxScope rowScope = (androidx.compose.foundation.layout.BoxScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // The receiver scope is only null-checked; the caption does not use it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$Tap");
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1979699307, changed, -1, "global.tar.greatsage.ui.screens.mast.ComposableSingletons$RebuildScreenKt.lambda-2.<anonymous> (RebuildScreen.kt:159)");
            }
            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.fontFamily;
            long fontSize = TextUnitKt.getSp(13);
            RebuildColors.INSTANCE.getClass();
            u3_2.b("The story", null, RebuildColors.accentMuted, fontSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576326, 0, 130994);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
