/*
 * Composable body that draws the island surface. It uses ArtifactStore's current visual and
 * resolve values, and skips the redraw when Compose reports that nothing changed.
 */
package app.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.island.IslandSurface;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IslandHostPreviewLambda implements Function2 {
    public static final IslandHostPreviewLambda INSTANCE = new IslandHostPreviewLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the change flags equal 2 and the composer allows skipping, the
        // earlier output is kept and nothing is redrawn.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events are emitted only while a composition trace is being recorded.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-757308231, intValue, -1, "global.tar.greatsage.service.ComposableSingletons$IslandHostKt.lambda-1.<anonymous> (IslandHost.kt:115)");
            }
            IslandSurface.renderIsland(ArtifactStore.currentVisual, null, ArtifactStore.resolve, null, composer, 520);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
