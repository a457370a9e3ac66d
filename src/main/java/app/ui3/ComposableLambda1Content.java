/*
 * Stateless singleton composable that calls KugiriScreen with null, null and false. The generic
 * invoke casts the Composer and flag int and delegates to the typed overload. That overload skips
 * when the low two flag bits equal 2 and the composer allows skipping.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.worry.KugiriScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda1Content implements Function2 {
    public static final ComposableLambda1Content INSTANCE = new ComposableLambda1Content();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key equals the one ComposableSingletons registers for this content.
                ComposerKt.traceEventStart(-1747236123, changed, -1, "global.tar.greatsage.ui.ComposableSingletons$GreatSageAppKt.lambda-1.<anonymous> (GreatSageApp.kt:560)");
            }
            KugiriScreenKt.KugiriScreen(null, null, false, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
