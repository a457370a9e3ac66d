/*
 * Composable body with no parameters of its own that draws CallIsland's Clock; it is held as a
 * shared singleton in ComposableSingletons and passed as the second content argument to
 * FlowBodyKt.islandOpen.
 */
package app.call;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallIslandLambda3 implements Function2 {

    public static final CallIslandLambda3 INSTANCE = new CallIslandLambda3();

    CallIslandLambda3() {

    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        // The body is skipped only when the change bits equal 2 and the composer reports it may
        // skip; otherwise the trace start and end bracket the Clock call.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-833067422, $changed, -1, "global.tar.greatsage.ui.screens.call.ComposableSingletons$CallIslandKt.lambda-3.<anonymous> (CallIsland.kt:176)");
            }

            CallIsland.INSTANCE.Clock(6, $composer, true);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
