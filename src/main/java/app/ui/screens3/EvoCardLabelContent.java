/*
 * Stateless singleton body for the EvoCard column scope that draws an AtlasEmbed labelled EVO. It
 * skips all work when recomposition allows, and it wraps the draw in trace events only while
 * tracing is on.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.layout.ColumnScope;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.atlas.AtlasScreenKt;
import kotlin.jvm.internal.Intrinsics;

public final class EvoCardLabelContent implements Function3 {
    public static final EvoCardLabelContent INSTANCE = new EvoCardLabelContent();

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) p0;
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$EvoCard");
        // Skips only when the masked changed bits equal 16 and the composer reports skipping. The
        // start and end trace calls are both gated on isTraceInProgress, so they stay paired.
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1209952931, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$EvolutionScreenKt.lambda-4.<anonymous> (EvolutionScreen.kt:186)");
            }
            AtlasScreenKt.AtlasEmbed("EVO", null, 0, null, composer, 6, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
