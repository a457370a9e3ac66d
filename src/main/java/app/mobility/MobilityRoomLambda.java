/*
 * Composable body for a SceneHost box scope that emits no UI: it either skips, or only opens and
 * closes a trace span when tracing is on.
 */
package app.mobility;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.layout.BoxScope;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;


public final class MobilityRoomLambda implements kotlin.jvm.functions.Function3 {
    public static final MobilityRoomLambda INSTANCE = new MobilityRoomLambda();

    @Override
    public final Object invoke(Object sceneHostScope, Object composer, Object changed) {
        // Bridges the erased Function3 call by unboxing the change flags, then returns Unit.
        invoke((BoxScope) sceneHostScope, (Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(BoxScope SceneHost, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(SceneHost, "$this$SceneHost");
        // Skips only when bit 4 is set, bit 0 is clear and the composer allows it: changed 16 can
        // skip, while 17 or 0 runs.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The key matches the one the lambda is cached under.
            ComposerKt.traceEventStart(-907433500, changed, -1, "global.tar.greatsage.ui.screens.mobility.ComposableSingletons$MobilityRoomKt.lambda-1.<anonymous> (MobilityRoom.kt:192)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
