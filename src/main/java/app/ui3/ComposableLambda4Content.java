/*
 * Stateless singleton composable that calls AtlasScreen with flags 0. The generic invoke unpacks
 * its two arguments and forwards them to the typed overload.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.atlas.AtlasScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda4Content implements Function2 {
    public static final ComposableLambda4Content INSTANCE = new ComposableLambda4Content();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The screen is skipped only when the low two bits of changed are 2 and the composer is
        // skipping. For example, changed 6 has low bits 2 and can skip.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1978611809, changed, -1, "global.tar.greatsage.ui.ComposableSingletons$GreatSageAppKt.lambda-4.<anonymous> (GreatSageApp.kt:564)");
            }
            AtlasScreenKt.AtlasScreen(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
