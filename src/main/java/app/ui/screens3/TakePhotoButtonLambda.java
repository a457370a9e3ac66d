/*
 * Supplies a stateless composable body that passes the design tokens' photo icon, the content
 * description "Take photo" and a modifier built from Modifier.Companion and 17.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.components3.DesignTokens;

public final class TakePhotoButtonLambda implements kotlin.jvm.functions.Function2 {
    public static final TakePhotoButtonLambda INSTANCE;

    static {
        TakePhotoButtonLambda takePhotoButtonLambda = new TakePhotoButtonLambda();
        INSTANCE = takePhotoButtonLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // The body is skipped only when the changed mask ANDed with 3 equals 2 and the composer
        // allows skipping; otherwise the icon call runs.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1960406663, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ChatScreenKt.lambda-7.<anonymous> (ChatScreen.kt:2484)");
            }
            DesignTokens.INSTANCE.getClass();
            // photoIcon is read through getValue each time the body runs, not kept in this object.
            androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) DesignTokens.photoIcon.getValue();
            w0.k1_2.b(icon, "Take photo", androidx.compose.foundation.layout.c_2.o(androidx.compose.ui.Modifier.Companion, 17), 0L, composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
