/*
 * Composable body for the dismiss control: unless Compose can skip it, it passes the rounded close
 * icon, the description "Dismiss", a modifier built from 14 and IslandColors.White to w0.k1_2.b.
 * One stateless INSTANCE is shared, and SageIslandSingletons wraps it under the same key 572156201
 * that it uses for its trace event.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui.compose.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DismissButtonContent implements Function2 {
    public static final DismissButtonContent INSTANCE = new DismissButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips only when the low two flag bits equal 2, meaning no parameter changed, and the
        // composer also reports that it may skip.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(572156201, intValue, -1, "example.app.ui.island.ComposableSingletons$SageIslandKt.lambda-1.<anonymous> (SageIsland.kt:233)");
            }
            w0.k1_2.b(UiHelpers.getRoundedCloseIcon(), "Dismiss", androidx.compose.foundation.layout.c_2.o(androidx.compose.ui.Modifier.Companion, 14), IslandColors.White, composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
