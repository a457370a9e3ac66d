/*
 * Empty singleton composable body: when it runs it only opens and closes a trace section, and when
 * its change bits show no change and skipping is allowed it skips its group. It draws nothing
 * either way and always returns Unit.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class WidgetsLambda implements Function2 {
    public static final WidgetsLambda INSTANCE = new WidgetsLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1051074404, intValue, -1, "global.tar.greatsage.widget.ComposableSingletons$WidgetsKt.lambda-1.<anonymous> (Widgets.kt:302)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
