/*
 * Supplies the content of a TextButton row: the fixed label "Cancel" at 12 sp, colored with the
 * text color of the theme scheme that is active when the body runs.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ThemeColors;
import androidx.compose.ui.unit.TextUnitKt;

public final class CancelButtonLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Holds no state, so one shared instance serves every use.
     */
    public static final CancelButtonLambda INSTANCE;

    static {
        CancelButtonLambda cancelButtonLambda = new CancelButtonLambda();
        INSTANCE = cancelButtonLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        long l;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // The body is skipped only when the changed flags masked with 17 equal 16 and the composer
        // allows skipping; in every other case the label call runs.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2048197784, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$SettingsScreenKt.lambda-8.<anonymous> (SettingsScreen.kt:1585)");
            }
            l = TextUnitKt.getSp(12);
            ThemeColors.INSTANCE.getClass();
            // The color is read from ThemeColors.activeScheme each time this branch runs, not
            // stored in the lambda.
            w0.u3_2.b("Cancel", null, ThemeColors.activeScheme.textColor, l, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
