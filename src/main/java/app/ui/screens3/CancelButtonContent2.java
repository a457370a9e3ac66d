/*
 * Stateless composable content, shared through the single INSTANCE, that draws the close icon from
 * Icons with the content description "Cancel" and a modifier built by c_2.o with 18.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.components3.Icons;
import app.ui5.ButtonHelper;
import androidx.compose.ui.Modifier;

public final class CancelButtonContent2 implements Function2 {
    public static final CancelButtonContent2 INSTANCE = new CancelButtonContent2();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the caller's flags, masked to their low two bits, equal 2 and the composer allows
        // skipping, the previous output is kept; in every other case the icon is emitted again,
        // with trace events around it while tracing is on.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(855935065, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ChatScreenKt.lambda-3.<anonymous> (ChatScreen.kt:1534)");
            }
            Icons.INSTANCE.getClass();
            ButtonHelper.icon(Icons.closeIcon, "Cancel", androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 18), 0L, composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
