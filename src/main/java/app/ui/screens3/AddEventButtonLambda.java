/*
 * Stateless composable content, shared through INSTANCE, that passes the add icon from Icons and
 * the content description "Add event" to w0.k1_2.b.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.components3.Icons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddEventButtonLambda implements Function2 {
    public static final AddEventButtonLambda INSTANCE = new AddEventButtonLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the changed mask equal 2 and the composer allows skipping,
        // nothing is emitted and the composer jumps to the end of the group.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(422348221, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ScheduleScreenKt.lambda-5.<anonymous> (ScheduleScreen.kt:160)");
            }
            Icons.INSTANCE.getClass();
            w0.k1_2.b(Icons.addIcon, "Add event", null, 0L, composer, 54, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
