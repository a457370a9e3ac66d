/*
 * Stateless singleton composable body that places SnowballWidgetSingletons.lambda1 inside a
 * Column, or skips its group when the change bits show nothing changed and skipping is allowed.
 * SnowballWidgetSingletons.lambda2 wraps this same instance.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import column.ColumnKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SnowballWidgetLambda implements Function2 {
    public static final SnowballWidgetLambda INSTANCE = new SnowballWidgetLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1484924160, intValue, -1, "global.tar.greatsage.widget.ComposableSingletons$SnowballWidgetKt.lambda-2.<anonymous> (SnowballWidget.kt:130)");
            }
            SnowballWidgetSingletons.INSTANCE.getClass();
            // Only the content is supplied; the modifier is null and the other two arguments are
            // 0.
            ColumnKt.Column(null, 0, 0, SnowballWidgetSingletons.lambda1, composer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
