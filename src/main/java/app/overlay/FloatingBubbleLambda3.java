/*
 * Singleton Compose content lambda for the floating bubble's reject control. Through
 * ButtonHelper.button it draws the close icon labelled Reject, using a modifier built from
 * Modifier.Companion and 18 and the active theme's reject colour. It skips when Compose reports
 * unchanged inputs and brackets the call with trace events while tracing runs.
 */
package app.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.components3.Icons;
import app.ui5.ButtonHelper;
import app.theme.ThemeColors;
import androidx.compose.ui.Modifier;

public final class FloatingBubbleLambda3 implements Function2 {
    /**
     * A single shared instance is enough because nothing is captured.
     */
    public static final FloatingBubbleLambda3 INSTANCE = new FloatingBubbleLambda3();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Unchanged inputs (low bits equal to 2) let a composer that can skip bypass the button
        // entirely.
        if ((intValue & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1425178458, intValue, -1, "global.tar.greatsage.service.ComposableSingletons$SageFloatingBubbleKt.lambda-3.<anonymous> (SageFloatingBubble.kt:787)");
        }
        Icons icons = Icons.INSTANCE;
        icons.getClass();
        ImageVector contentLambda = Icons.closeIcon;
        ThemeColors.INSTANCE.getClass();
        // The reject colour is read from ThemeColors.activeScheme each time this runs, so it
        // reflects whichever scheme is active at that composition.
        ButtonHelper.button(contentLambda, "Reject", androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 18), ThemeColors.activeScheme.rejectColor, composer, 438, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
