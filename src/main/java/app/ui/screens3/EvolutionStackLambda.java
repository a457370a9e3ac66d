/*
 * Singleton content lambda for a column-scoped slot. When it is not skipped, it emits one EvoCard
 * whose content is ComposableSingletons2.evoCardContent. The trace start and end calls are both
 * guarded by isTraceInProgress, so they stay paired.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.evolution.EvoKitKt;

public final class EvolutionStackLambda implements kotlin.jvm.functions.Function3 {
    /**
     * The lambda holds no fields, so this one instance serves every call site.
     */
    public static final EvolutionStackLambda INSTANCE = new EvolutionStackLambda();

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Stack");
        // Skips only when the changed flags give 16 under mask 17 and the composer also reports
        // skipping; otherwise the card is emitted again.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(961210892, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$EvolutionScreenKt.lambda-5.<anonymous> (EvolutionScreen.kt:186)");
            }
            ComposableSingletons2.INSTANCE.getClass();
            // The card's first two arguments are null and 0.0f; the content comes from a static
            // field of ComposableSingletons2.
            EvoKitKt.EvoCard(null, 0.0f, ComposableSingletons2.evoCardContent, composer, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
