/*
 * Draws the fixed label "Set" as a text button's row content, colored with the active theme
 * scheme's primary text color.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ThemeColors;
import app.ui5.TextComposable;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: TaskScreen.kt */
public final class SetButtonLabel implements Function3 {
    /**
     * Nothing is captured, so one shared instance is used.
     */
    public static final SetButtonLabel INSTANCE = new SetButtonLabel();

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope panelScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(panelScope, "$this$TextButton");
        // The whole body is skipped when the changed flags allow it and the composer is skipping.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(503582732, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$TaskScreenKt.lambda-5.<anonymous> (TaskScreen.kt:735)");
            }
            // The color is read from ThemeColors.activeScheme each time this body runs rather than
            // being captured, so a run after the scheme changes uses the new color.
            TextComposable.text("Set", null, ThemeColors.activeScheme.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
