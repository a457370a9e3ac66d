/*
 * Stateless singleton composable that calls greySparrowScreen with flags 0. The generic invoke
 * casts its arguments and forwards them to the typed overload.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.pledge.PledgeScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda6Content implements Function2 {
    public static final ComposableLambda6Content INSTANCE = new ComposableLambda6Content();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skipping happens only when changed's low two bits are 2 and the composer is skipping.
        // For example, changed 1 has low bits 1, so the screen is always called.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1199481671, changed, -1, "global.tar.greatsage.ui.ComposableSingletons$GreatSageAppKt.lambda-6.<anonymous> (GreatSageApp.kt:567)");
            }
            PledgeScreensKt.greySparrowScreen(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
