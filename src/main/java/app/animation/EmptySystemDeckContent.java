/*
 * A shared composable body that draws nothing. When it is not skipped, it only opens and closes a
 * trace event around an empty body.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptySystemDeckContent implements Function2 {
    /**
     * A single stateless instance, reused wherever this empty content is needed.
     */
    public static final EmptySystemDeckContent INSTANCE = new EmptySystemDeckContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when the low two flag bits equal 2 and the composer permits skipping.
        // Otherwise it runs the empty body.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(567487676, changed, -1,
                        "global.tar.greatsage.ui.screens.system.ComposableSingletons$SystemDeckKt.lambda-1.<anonymous> (SystemDeck.kt:71)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
