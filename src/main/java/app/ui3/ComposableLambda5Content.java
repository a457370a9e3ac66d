/*
 * Stateless singleton composable that calls tithesScreen with flags 0. The generic invoke casts
 * the Composer and flag int and forwards them to the typed overload.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.pledge.PledgeScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda5Content implements Function2 {
    public static final ComposableLambda5Content INSTANCE = new ComposableLambda5Content();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // This key matches the one under which ComposableSingletons registers
                // tithesContent, and the event is ended only if tracing is still in progress.
                ComposerKt.traceEventStart(-1057201830, changed, -1, "global.tar.greatsage.ui.ComposableSingletons$GreatSageAppKt.lambda-5.<anonymous> (GreatSageApp.kt:566)");
            }
            PledgeScreensKt.tithesScreen(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
