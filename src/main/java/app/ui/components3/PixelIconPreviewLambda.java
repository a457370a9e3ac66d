/*
 * Composable body that emits nothing; apart from skip handling and optional tracing it just
 * returns Unit, so it can stand as empty content.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class PixelIconPreviewLambda implements kotlin.jvm.functions.Function2 {
    public static final PixelIconPreviewLambda INSTANCE = new PixelIconPreviewLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips the group when the low two flag bits are exactly 2 and the composer permits
        // skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1213375354, changed, -1, "global.tar.greatsage.ui.components.ComposableSingletons$PixelIconKt.lambda-1.<anonymous> (PixelIcon.kt:37)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
