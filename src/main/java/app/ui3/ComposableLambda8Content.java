/*
 * Stateless singleton composable that calls DictateScreen with flags 0. The generic invoke casts
 * its two arguments and forwards them to the typed overload.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.components.DictateScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda8Content implements Function2 {
    public static final ComposableLambda8Content INSTANCE = new ComposableLambda8Content();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // With low flag bits equal to 2 and skipping on, only skipToGroupEnd runs. For example,
        // changed 0 or 3 always reaches DictateScreen.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1288617380, changed, -1, "global.tar.greatsage.ui.ComposableSingletons$GreatSageAppKt.lambda-8.<anonymous> (GreatSageApp.kt:682)");
            }
            DictateScreenKt.DictateScreen(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
