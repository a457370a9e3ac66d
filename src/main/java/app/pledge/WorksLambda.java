/*
 * Composable body that takes a Pledge, a composer and flags, and draws the works panel for the
 * pledge's sparrow fulfilled amount.
 */
package app.pledge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class WorksLambda implements kotlin.jvm.functions.Function3 {
    public static final WorksLambda INSTANCE = new WorksLambda();

    @Override
    public final Object invoke(Object pledgeArg, Object composerArg, Object flagsArg) {
        Pledge p = (Pledge) pledgeArg;
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        // Checked after the cast, since casting null succeeds; a null Pledge is rejected here by
        // Kotlin's parameter check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p, "p");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1691614094, flags, -1, "global.tar.greatsage.ui.screens.icarus.ComposableSingletons$PledgeScreensKt.lambda-1.<anonymous> (PledgeScreens.kt:64)");
        }
        // Passing 0 as flags makes works test the amount with changed() itself rather than rely on
        // caller bits.
        PledgeScreensKt.works(p.sparrow.fulfilled, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
