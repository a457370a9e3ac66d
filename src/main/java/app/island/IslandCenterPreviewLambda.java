/*
 * Composable body kept as a singleton that emits no content. It either skips its group or opens
 * and closes a trace event.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IslandCenterPreviewLambda implements Function2 {
    public static final IslandCenterPreviewLambda INSTANCE = new IslandCenterPreviewLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips only when the low two bits of changed are binary 10 and the composer allows
        // skipping. Otherwise it runs the empty trace bracket.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1292025852, changed, -1, "global.tar.greatsage.ui.island.ComposableSingletons$IslandCenterKt.lambda-2.<anonymous> (IslandCenter.kt:29)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
