/*
 * A shared composable lambda whose body emits no UI. It either skips to the group end or, while
 * tracing is active, opens and closes a trace event around nothing.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class IslandCenterLambda implements kotlin.jvm.functions.Function2 {
    public static final IslandCenterLambda INSTANCE = new IslandCenterLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Low two bits equal to 2 on a skipping composer mean no input changed, so the whole group
        // is skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(570996084, changed, -1, "global.tar.greatsage.ui.island.ComposableSingletons$IslandCenterKt.lambda-1.<anonymous> (IslandCenter.kt:27)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
