/*
 * Stateless singleton composable that calls CoolStuffScreen with null, 0.0 and 0. The generic
 * invoke casts the Composer and flag int and forwards them to the typed overload.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.pledge.CoolStuffScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda7Content implements Function2 {
    public static final ComposableLambda7Content INSTANCE = new ComposableLambda7Content();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key is the same number ComposableSingletons uses for
                // coolStuffContent. Start and end are each guarded by the in-progress check.
                ComposerKt.traceEventStart(-1341761512, changed, -1, "global.tar.greatsage.ui.ComposableSingletons$GreatSageAppKt.lambda-7.<anonymous> (GreatSageApp.kt:568)");
            }
            CoolStuffScreenKt.CoolStuffScreen(null, 0.0, 0, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
