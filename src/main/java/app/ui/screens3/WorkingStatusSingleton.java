/*
 * Shared composable body that draws the island orb in its WORKING state, and skips when Compose
 * reports that nothing changed.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.island.FlowBodyKt;
import app.ui.components3.OrbState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WorkingStatusSingleton implements Function2 {
    public static final WorkingStatusSingleton INSTANCE = new WorkingStatusSingleton();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // Flags 2 with a skipping composer skip; any flags with bit 0 set always draw.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1199479749, flags, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ChatScreenKt.lambda-1.<anonymous> (ChatScreen.kt:748)");
            }
            // Passes null and 0.0f for the next two parameters, with 6 and 6 as the trailing flag
            // arguments.
            FlowBodyKt.islandOrb(OrbState.WORKING, null, 0.0f, composer, 6, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
